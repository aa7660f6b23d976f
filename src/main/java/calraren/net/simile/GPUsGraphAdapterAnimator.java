/*
 * Keeps ViewPager pages fully opaque while their position is between -1 and 1, and hides every
 * page further away.
 */
package calraren.net.simile;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class GPUsGraphAdapterAnimator implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 1) {
            view.setAlpha(1);
        } else {
            view.setAlpha(0);
        }
    }
}
