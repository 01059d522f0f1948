package seed;

import com.google.gson.Gson;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Part of the stand-ins (stubs/): reads one part of the JSON seed file that the system property
 * stubs.seed names. With no such property every part is empty.
 */
public final class Seed {

    @SuppressWarnings("unchecked")
    public static Map<String, Object> part(String name) {
        String file = System.getProperty("stubs.seed");
        if (file == null) {
            return new HashMap<>();
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            Map<String, Object> part = (Map<String, Object>) new Gson().fromJson(reader, Map.class).get(name);
            return part == null ? new HashMap<String, Object>() : part;
        } catch (IOException e) {
            throw new IllegalStateException("Can't read the seed file " + file, e);
        }
    }
}
