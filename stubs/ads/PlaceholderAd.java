package ads;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad service (a service: not rebuilt). No ad is fetched: a native ad is a plain
 * view labelled as an ad, and an interstitial is a dialog labelled as an ad.
 */
public class PlaceholderAd {

    private final Context context;

    public PlaceholderAd(Context context) {
        this.context = context;
    }

    public static View nativeAd(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        view.setBackgroundColor(0xFFFFE082);
        view.setTextColor(Color.BLACK);
        return view;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle("Ad").setPositiveButton(android.R.string.ok, null).show();
    }
}
