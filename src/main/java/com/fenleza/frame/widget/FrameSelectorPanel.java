/*
 * Panel for picking a frame by category. init stores the callbacks and presets the tabs and list
 * from the provider's current frame. onItemSelected rebuilds the list for a newly chosen category,
 * and onItemClicked builds the chosen shape and reports it. init must run before either handler,
 * because the listener and provider fields start null and both handlers dereference them.
 */
package com.fenleza.frame.widget;

import android.content.res.Resources;

import com.fenleza.common.widget.ColorTabsPanel;
import com.fenleza.common.widget.MultiSelector;
import com.fenleza.common.widget.SelectableListAdapter;
import com.fenleza.frame.factory.FrameFactory;
import com.fenleza.shape.PathShape;

import java.util.ArrayList;

public final class FrameSelectorPanel extends MultiSelector
{
	/*
	 * LISTENER
	 */
	private FrameIdsProvider listener = null;

	/**
	 * Supplies the frame kinds listed under a category id; those kinds later go to FrameFactory,
	 * so they must be ones it maps.
	 */
	public interface FrameIdsProvider
	{
		ArrayList<Integer> getFrameKinds(int category);
	}

	private FrameSelectionListener selectionListener = null;

	public interface FrameSelectionListener
	{
		void onFrameSelected(PathShape frameShape);
	}

	private FrameDataSource dataSource = null;

	public interface FrameDataSource
	{
	}

	private FrameProvider frameProvider = null;

	/*
	 * WIDGET MODEL
	 */
	protected FramePreviewWidget frameWidgetHelper = null;

	/**
	 * INITIALISATION
 	 */
	public FrameSelectorPanel(ColorTabsPanel colorTabsPanelHelper, Resources res)
	{
		super(colorTabsPanelHelper, res);
	}

	public final void init(
			FrameIdsProvider listener,
			FrameSelectionListener selectionListener,
			FrameDataSource dataSource,
			FrameProvider frameProvider,
			ArrayList<Integer> categoryIds,
			ArrayList<String> categoryLabels)
	{
		this.listener = listener;
		this.selectionListener = selectionListener;
		this.dataSource = dataSource;
		// When the provider has no current frame, categoryIds.get(0) is read below, so categoryIds
		// must then be non-empty.
		this.frameProvider = frameProvider;

		//get the current frame
		PathShape currentFrame = frameProvider.getFrame();
		//preset the selected category, the first one when there is no current frame
		int initCategory = (currentFrame != null) ? currentFrame.order : categoryIds.get(0);
		//preset the selected frame, kind 200 when there is no current frame
		int initFrame = 200;
		if (currentFrame != null) {
			initFrame = currentFrame.getKind();
		}
		//do preset
		applySelection(
				2,
				categoryIds,
				categoryLabels,
				initCategory,
				listener.getFrameKinds(initCategory),
				initFrame
		);
	}

	/**
	 * CLICK HANDLERS
	 */
	@Override
	public final void onItemSelected(int category)
	{
		final PathShape currentFrame = frameProvider.getFrame();
		int preselectedFrame = 200;
		if (currentFrame != null) {
			preselectedFrame = currentFrame.getKind();
		}
		// Resetting the inherited disabledIds means no item of the new category's list is passed
		// as disabled.
		disabledIds = null;
		selector.setTabsAndStyles(
				category,
				preselectedFrame,
				this.listener.getFrameKinds(category),
				disabledIds
		);
	}

	@Override
	public final void onItemClicked(int order, int kind)
	{
		final PathShape frameShape = FrameFactory.createFrame(kind);
		// order carries the category the frame was picked from; init reads it back as the initial
		// category the next time the panel is set up.
		frameShape.order = order;
		selectionListener.onFrameSelected(frameShape);
	}

	/**
	 * WIDGET MODEL
	 */
	@Override
	public final SelectableListAdapter getModel()
	{
		// Builds the adapter on first request and returns the same instance afterwards.
		this.frameWidgetHelper = (frameWidgetHelper == null)? new FramePreviewWidget(resources) : frameWidgetHelper;
		return this.frameWidgetHelper;
	}
}
