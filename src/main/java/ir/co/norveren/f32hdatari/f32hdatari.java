/*
 * An empty Application subclass that adds nothing to Application.
 */
package ir.co.norveren.f32hdatari;

import android.app.Application;

public class f32hdatari extends Application {
}
