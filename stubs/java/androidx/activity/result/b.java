// Stand-in for the helper androidx.activity.result.b that CallbackHandler's GIF mode calls with a
// listener; no served androidx.activity has it. The GIF mode is never reached, so this is the
// plainest method that compiles.
package androidx.activity.result;

public final class b {

    public static void w(Object listener) {
    }
}
