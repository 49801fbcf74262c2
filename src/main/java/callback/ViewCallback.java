package callback;

import android.view.View;

/**
 * Told of a view on two occasions, b and c.
 */
public interface ViewCallback {
    void b(View view);

    void c(View view);
}
