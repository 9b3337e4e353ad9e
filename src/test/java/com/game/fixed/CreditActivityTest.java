/*
 * Checks that the two creator lines on the credit screen each have their own entrance. The end
 * time of each line's first animation, its start offset plus its duration, must differ between the
 * two lines.
 */
package com.game.fixed;

import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditActivityTest {

	@Test
	public void eachCreatorLineHasItsOwnEntrance() {
		Activity credit = Robolectric.buildActivity(CreditActivity.class).setup().get();
		Animation first = shadowOf((View) credit.findViewById(R.id.txtstCreator)).getAnimations().get(0);
		Animation second = shadowOf((View) credit.findViewById(R.id.txtndCreator)).getAnimations().get(0);
		// Equal sums would mean both entrances end at the same moment.
		assertNotEquals(first.getStartOffset() + first.getDuration(), second.getStartOffset() + second.getDuration());
	}
}
