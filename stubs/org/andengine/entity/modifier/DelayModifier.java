// Stand-in for AndEngine's DelayModifier (no registry serves AndEngine): only waits.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class DelayModifier extends DurationEntityModifier {
	public DelayModifier(final float pDuration) {
		super(pDuration, null, null);
	}

	@Override
	protected void onManagedUpdate(final IEntity pItem, final float pPercentage) {
	}
}
