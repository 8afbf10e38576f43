// Stand-in for an outside file and permission helper: the shared context, a file copy, and the storage
// permission check and request.
package d.c.b.c.c.l.s;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class b_2 {
    public static Context h_3;

    /** Copies the file at from to to; a missing source copies nothing. */
    public static void a(String from, String to) {
        try {
            Files.copy(new File(from).toPath(), new File(to).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** True when every permission is granted. */
    public static boolean a(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is what the request stands for. */
    public static void a(Activity activity, String rationale, int requestCode, String[] permissions) {
        activity.requestPermissions(permissions, requestCode);
    }
}
