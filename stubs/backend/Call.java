// Stand-in for the app's backend server, written for this project: one posted form, as a handler sees it.
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;

public class Call {
    /** Text fields of the form (sig and RT included). */
    public final Map<String, String> fields;
    /** Saved copies of the form's file parts, in order. */
    public final List<Path> files;
    /** The account of the form's jwt, or null when the form has no jwt. */
    public final Store.Account account;
    public final Store store;

    Call(Map<String, String> fields, List<Path> files, Store.Account account, Store store) {
        this.fields = fields;
        this.files = files;
        this.account = account;
        this.store = store;
    }

    /** The field's value, or "" when the form lacks it. */
    public String field(String name) {
        String value = fields.get(name);
        return value == null ? "" : value;
    }

    /** Reverses the app's Base64 of UTF-8 text (cellphone, cellphoneNew, StringTransformer values). */
    public static String decode(String base64) {
        return new String(Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
    }
}
