/*
 * The constructor ignores the holder it is given, and the a() override has an empty body.
 */
package app.ui.main;

public class NativeAdStub extends d.e.b.a.a.t.a_2 {
    public NativeAdStub(NativeAdHolder holder) {
    }

    @Override
    public void a() {

    }

}
