// Part of the host (Robolectric stands in for the phone): on a phone Retrofit sees the Dalvik VM and
// delivers its callbacks on the main thread. Under Robolectric the VM is HotSpot, so before the app first
// makes its Retrofit client the host lets Retrofit see "Dalvik" (OkHttp keeps its plain JVM platform).
package apphost;

public final class AndroidVm {
    private AndroidVm() {}

    public static synchronized void prepare() throws ClassNotFoundException {
        okhttp3.internal.platform.Platform.Companion.get();
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AndroidVm.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }
}
