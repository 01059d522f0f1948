package com.ss.bottomnavigation;

public final class R {
    public static final class attr {
        public static final int mode = 2130772178;
        public static final int tab_icon = 2130772322;
        public static final int tab_text = 2130772323;
        public static final int tab_text_color = 2130772324;
        public static final int unselected_tab_icon = 2130772326;
        public static final int unselected_tab_text_color = 2130772325;
    }

    public static final class color {
        public static final int default_text_color = 2131492903;
    }

    public static final class dimen {
        public static final int bottom_navigation_min_width = 2131230808;
        public static final int tab_item_icon_size = 2131230868;
        public static final int tab_item_text_size = 2131230869;
    }

    public static final class drawable {
        public static final int tab_forground = 2130837639;
    }

    public static final class id {
        public static final int phone = 2131558446;
        public static final int tablet = 2131558447;
    }

    public static final class string {
        public static final int app_name = 2131165247;
    }

    public static final class styleable {
        public static final int[] BottomNavigation = new int[]{2130772178};
        public static final int BottomNavigation_mode = 0;
        public static final int[] TabItem = new int[]{16842754, 16842994, 16843087, 2130772322, 2130772323, 2130772324, 2130772325, 2130772326};
        public static final int TabItem_tab_icon = 3;
        public static final int TabItem_tab_text = 4;
        public static final int TabItem_tab_text_color = 5;
        public static final int TabItem_unselected_tab_icon = 7;
        public static final int TabItem_unselected_tab_text_color = 6;
    }
}
