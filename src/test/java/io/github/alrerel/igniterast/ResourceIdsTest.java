/*
 * Reads aapt's symbol list into a map from "type/name" to id. It gathers every resource the res
 * folder defines by scanning file names and XML text with two regular expressions. For each one it
 * reads the id from the matching nested class of R by reflection and compares the two.
 */
package io.github.alrerel.igniterast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Every resource the app defines in src/main/res must be linked by aapt (target/aapt/R.txt) to
 * the id the committed R class holds for it, since that R class is compiled as it is.
 */
public class ResourceIdsTest {
    private static final Pattern NEW_ID = Pattern.compile("@\\+?id/(\\w+)");
    /**
     * Only a name attribute directly after the tag name matches; for item, type="id" must come
     * first.
     */
    private static final Pattern VALUE = Pattern.compile(
            "<(string|color|style|dimen|string-array|item type=\"id\")\\s+name=\"([\\w.]+)\"");

    @Test
    public void linkedIdsMatchCommittedR() throws Exception {
        Map<String, Integer> linked = new HashMap<>();
        // The path comes from the aapt.symbols system property, otherwise it is resolved against
        // the working directory.
        for (String line : Files.readAllLines(new File(System.getProperty("aapt.symbols",
                "target/aapt/R.txt")).toPath(), StandardCharsets.UTF_8)) {
            String[] p = line.split(" ");
            // A line reads like "int string app_name 0x7f0f0001"; "int[]" lines and styleable
            // indices are skipped. Integer.decode accepts the 0x prefix.
            if (p[0].equals("int") && !p[1].equals("styleable")) {
                linked.put(p[1] + "/" + p[2], Integer.decode(p[3]));
            }
        }
        TreeSet<String> defined = defined(new File("src/main/res"));
        assertFalse("nothing found in src/main/res", defined.isEmpty());
        for (String res : defined) {
            String[] p = res.split("/");
            // For "string/app_name" this reads R$string.app_name; a field missing from R throws
            // and errors the test.
            int committed = Class.forName(R.class.getName() + "$" + p[0]).getField(p[1]).getInt(null);
            Integer id = linked.get(res);
            assertNotNull(res + " not linked by aapt", id);
            // Both sides are printed as eight hex digits, e.g. 0x7f0a0001, so a mismatch reads
            // like R.txt.
            assertEquals(res, String.format("0x%08x", committed), String.format("0x%08x", id));
        }
    }

    /** type/name of each resource the res folder defines, view ids included. */
    private static TreeSet<String> defined(File res) throws IOException {
        TreeSet<String> out = new TreeSet<>();
        for (File dir : res.listFiles()) {
            // Qualifiers are dropped: "values-zh" gives "values" and "drawable-hdpi" gives
            // "drawable". The set keeps a resource found in several folders once.
            String type = dir.getName().split("-")[0];
            for (File f : dir.listFiles()) {
                // ISO-8859-1 maps every byte to a character, so binary files such as PNGs decode
                // without error.
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.ISO_8859_1);
                if (!type.equals("values")) {
                    // Everything from the first dot is cut: "bg.9.png" gives "drawable/bg".
                    out.add(type + "/" + f.getName().replaceFirst("\\..*", ""));
                }
                Matcher m = type.equals("values") ? VALUE.matcher(text) : NEW_ID.matcher(text);
                while (m.find()) {
                    if (type.equals("values")) {
                        // item type="id" becomes id, string-array becomes array, and other tags
                        // keep their name. Dots become underscores as in R's field names:
                        // "Theme.App" gives "Theme_App".
                        String t = m.group(1).startsWith("item") ? "id"
                                : m.group(1).equals("string-array") ? "array" : m.group(1);
                        out.add(t + "/" + m.group(2).replace('.', '_'));
                    } else {
                        out.add("id/" + m.group(1));
                    }
                }
            }
        }
        return out;
    }
}
