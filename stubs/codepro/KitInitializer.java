package codepro;

import android.content.Context;

/**
 * Stand-in for the crash-reporting library's start-up call, which no registry here serves. It
 * starts nothing.
 */
public class KitInitializer {

    public static void init(Context context, StartupKit kit) {
    }
}
