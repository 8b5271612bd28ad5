// Stand-in for Google Mobile Ads' AdListener (the IAdListener binder stub) (not served by any registry).
package X2;

public class x_2 implements y_2 {
    public void d() {
    }

    // loaded
    public void e() {
    }

    public void f() {
    }

    // opened
    public void i() {
    }

    // closed
    public void j() {
    }

    public void l() {
    }

    // clicked
    public void p() {
    }

    // failed to load
    public void r(x0 error) {
    }

    // failed to load, with the error code
    @Override
    public void y(int code) {
    }
}
