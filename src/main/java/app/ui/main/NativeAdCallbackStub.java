/*
 * The constructor ignores the holder it is given, and the s(int) override has an empty body.
 */
package app.ui.main;

public class NativeAdCallbackStub extends d.e.b.a.a.c_2 {
    public NativeAdCallbackStub(NativeAdHolder holder) {

    }

    @Override
    public void s(int i) {

    }
}
