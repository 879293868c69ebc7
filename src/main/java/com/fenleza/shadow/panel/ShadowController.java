/*
 * Drives the shadow options bar. setEnabled installs a ShadowStyleAdapter whose buttons report
 * their type through view tags. ButtonClickListener then either toggles the shadow or shows a one-
 * or two-direction seek bar for the chosen value, and three seek-bar listeners write each new
 * value into the owner's shadow style, each change followed by listener.onChanged2(). The fields
 * editor, listener and indexMapper are read on every click and seek-bar change, so they must be
 * assigned before the bar is used.
 */
package com.fenleza.shadow.panel;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.EditorBarsController;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.common.widget.SeekBar2DirInt;
import com.fenleza.editor.shape.TextItem;

public final class ShadowController {
	/**
	 * Maps a ShadowStyleAdapter type constant to the index the bar controller uses to place and
	 * check its seek bars.
	 */
	public interface IndexMapper {
		public int toIndex(int rawIndex);
	}

	public interface ShadowChangeListener {
		public void onChanged2();
	}

	/*
	 * constructors
	 */

	public ShadowController(EditorBarsController recyclerView, Resources res) {
		this.recyclerView = recyclerView;
		this.resources = res;
	}

	/**
	 * The adapter is created once and reused. Enabling selects the vertical offset button and
	 * disabling selects none. The adapter goes to the bar only when the bar does not already hold
	 * a ShadowStyleAdapter; otherwise null is passed.
	 */
	final void setEnabled(boolean enabled) {
		// init adapter
		adapter = adapter != null ? adapter : new ShadowStyleAdapter(resources, new ButtonClickListener());
		adapter.enabled = enabled;
		adapter.selectedType = enabled ? ShadowStyleAdapter.SHADOW_OFFSETY : ShadowStyleAdapter.SHADOW_NONE;
		// decide build or not
		final RecyclerView.Adapter adapterOld = recyclerView.getOptionsAdapter();
		final boolean needBuildAdapter = (adapterOld == null || !ShadowStyleAdapter.class.isInstance(adapterOld));
		final ShadowStyleAdapter adapterNew = needBuildAdapter ? adapter : null;
		recyclerView.setOptionsAdapter(adapterNew);
	}

	private final class ButtonClickListener implements View.OnClickListener {

		@Override
		public final void onClick(View view) {
			final TextItem item = editor.getOwner();
			if (item != null) {
				final Object type = view.getTag();
				if (type != null && Integer.class.isInstance(type)) {
					final int typeInt = ((Integer)type).intValue();
					// The selection is updated before the switch, so even an unhandled tag becomes
					// the selected type.
					adapter.selectedType = typeInt;
					switch (typeInt) {
						case ShadowStyleAdapter.SHADOW_NONE:{
							// Toggles the shadow. Enabling also opens the vertical offset bar,
							// matching what setEnabled(true) selects, and disabling hides the
							// whole seek bar container.
							final boolean oldValue = item.getShadowStyle().enabled;
							final boolean newValue = !oldValue;
							item.getShadowStyle().enabled = newValue;
							listener.onChanged2();

							adapter.enabled = item.getShadowStyle().enabled;

							if (item.getShadowStyle().enabled) {
								final int index = indexMapper.toIndex(ShadowStyleAdapter.SHADOW_OFFSETY);
								adapter.selectedType = ShadowStyleAdapter.SHADOW_OFFSETY;
								recyclerView.setSeekBar2dListener(getOffsetYListener());
								recyclerView.show2d(index, item.getShadowStyle().dy.getRotationIndex());
							} else {
								recyclerView.hideContainerBar();
							}

							break;
						}

						case ShadowStyleAdapter.SHADOW_OFFSETY:{
							final int index = indexMapper.toIndex(typeInt);
							// The bar is set up only if it is not already showing at this index,
							// so repeated taps keep the current bar and its listener.
							if (!recyclerView.isSeekBar2dAt(index)) {
								recyclerView.setSeekBar2dListener(getOffsetYListener());
								recyclerView.show2d(index, item.getShadowStyle().dy.getRotationIndex());
							}
							break;
						}

						case ShadowStyleAdapter.SHADOW_OFFSETX:{
							final int index = indexMapper.toIndex(typeInt);
							if (!recyclerView.isSeekBar2dAt(index)) {
								recyclerView.setSeekBar2dListener(offsetXListener != null ? offsetXListener : (offsetXListener = new OffsetXListener()));
								recyclerView.show2d(index, item.getShadowStyle().dx.getRotationIndex());
							}
							break;
						}

						case ShadowStyleAdapter.SHADOW_RADIUS:{
							final int index = indexMapper.toIndex(typeInt);
							if (!recyclerView.isSeekBar1dAt(index)) {
								recyclerView.setSeekBar1dListener(radiusListener != null ? radiusListener : (radiusListener = new RadiusListener()));
								// Passes 49 as given together with the current blur index, and
								// creates the radius listener on first use.
								recyclerView.show1d(index, 49, item.getShadowStyle().blur.getRotationIndex());
							}
							break;
						}

						default:
							break;
					}

					// notify the adapter that its data changed
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	private final class OffsetXListener implements SeekBar2DirInt.OnSeekBarChangeListener {

		@Override
		public final void onValueChanged(int value) {
			final TextItem item = editor.getOwner();
			// Equal values are skipped, so a seek-bar report that does not change the offset fires
			// no onChanged2.
			if (item != null && value != item.getShadowStyle().dx.getRotationIndex()) {
				item.getShadowStyle().dx.setRotationIndex(value);
				listener.onChanged2();
			}
		}
	}

	private final class OffsetYListener implements SeekBar2DirInt.OnSeekBarChangeListener {

		@Override
		public final void onValueChanged(int value) {
			final TextItem item = editor.getOwner();
			if (item != null && value != item.getShadowStyle().dy.getRotationIndex()) {
				item.getShadowStyle().dy.setRotationIndex(value);
				listener.onChanged2();
			}
		}
	}

	private final class RadiusListener implements SeekBar1DirInt.OnValueChangedListener {

		@Override
		public final void onValueChanged(int value) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + value);
			final TextItem item = editor.getOwner();
			if (item != null && value != item.getShadowStyle().blur.getRotationIndex()) {
				item.getShadowStyle().blur.setRotationIndex(value);
				listener.onChanged2();
			}
		}
	}

	/*
	 * property fields
	 */

	private Resources resources = null;

	EditorBarsController recyclerView = null;
	IndexMapper indexMapper = null;

	/*
	 * model-view fields
	 */

	TextItem.Owner editor = null;

	/*
	 * model fields
	 */

	ShadowChangeListener listener = null;

	/*
	 * adapter-view fields
	 */

	protected ShadowStyleAdapter adapter = null;

	/*
	 * listeners
	 */

	private OffsetYListener offsetYListener = null;
	OffsetXListener offsetXListener = null;
	RadiusListener  radiusListener = null;

	/**
	 * Creates the vertical offset listener on first call and returns the same instance afterwards.
	 */
	final SeekBar2DirInt.OnSeekBarChangeListener getOffsetYListener() {
		offsetYListener = offsetYListener != null ? offsetYListener : new OffsetYListener();
		return offsetYListener;
	}
}
