/*
 * Coordinates a photo-collage editor: it keeps the canvas size and the frame, outer-border,
 * inner-border and corner-radius measures, turns them into pixel insets for the inner area, the
 * grid area and the sticker bounds, and pushes them to the background, inner-area, grid and
 * sticker views. create() wires those views together, and later calls rely on the views it stores.
 * Seek bars, color pickers, tile and frame pickers and grid layout bars call back through the
 * interfaces it implements or the inner listeners it hands out. An integer touchMode decides where
 * the touch listener sends each MotionEvent, and exitMode() undoes the current mode's edit state
 * before a new mode is set. createOutputBitmap() draws every layer into one bitmap scaled toward a
 * pixel budget.
 */
package com.fenleza.background;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import com.fenleza.background.model.ColorBkg;
import com.fenleza.background.model.TileImgBkg;
import com.fenleza.c.a.c.quad.GridBoundsChecker;
import com.fenleza.collage.points.ControlPoint;
import com.fenleza.collage.points.ControlPointLayer;
import com.fenleza.collage.gridimage.GridImageManager;
import com.fenleza.collage.gridimage.GridsContainerView;
import com.fenleza.collage.gridimage.GridsStyleController;
import com.fenleza.collage.gridimage.NoTabGridLayoutBar;
import com.fenleza.color.widget.ColorChangeListener;
import com.fenleza.color.widget.ColorClickListener;
import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.AnimatedValue;
import com.fenleza.common.widget.CropSelector;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.InnerAreaView;
import com.fenleza.common.widget.IntSize;
import com.fenleza.common.widget.ScaledRatioSize;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.shape.PathShape;
import com.fenleza.frame.widget.FrameSelectorPanel;
import com.fenleza.editor.toolbar.LineHitUtils;
import com.fenleza.sbitems.view.SbItemsContainerView;
import com.fenleza.icon.IconRenderer;
import com.fenleza.shadercache.TileShaderView;
import com.fenleza.tools.panel.ToolPanelController;

import java.util.ArrayList;

public final class CollageController
implements
        GridsStyleController.OnGridStyleChangeListener,
        NoTabGridLayoutBar.OnGridLayoutChangeListener,
        FrameSelectorPanel.FrameSelectionListener,
        ToolPanelController.SeekBarProvider,
        TileShaderView.Listener {
	//region Data
	//region size/border data
	protected IntSize	canvasSize = null;
	/**
	 * Always spans (0, 0, width, height) of the canvas. updateSize() refills it in place instead
	 * of allocating a new Rect.
	 */
	protected Rect viewBounds = null;
	/**
	 * Frame, outer and inner widths are ScaledRatioSize values rescaled by the canvas's shorter
	 * side. Their .value fields are the pixel sizes used to compute the insets.
	 */
	protected ScaledRatioSize frameWidth	   = null;
	protected ScaledRatioSize outerBorder   = null;
	protected ScaledRatioSize innerBorder   = null;
	/**
	 * Pixel inset of the inner area from each canvas edge: the frame shape's own width plus
	 * frameWidth.value, recomputed by updateFrame().
	 */
	protected int frameOffset  = 0;
	/**
	 * Holds the user-set radius in current and a scaledValue derived from the canvas's shorter
	 * side. Only the scaled value is passed to the grid view.
	 */
	protected AnimatedValue cornerRadius = null;
	//endregion

	protected ImageLoadQueue			selectedImgsManager	= null;
	/**
	 * Draws the background and frame shape, and supplies the frame shape width used in
	 * frameOffset.
	 */
	protected FramedBackground			collageView			= null;
	protected InnerAreaView				innerBounds 		= null;
	protected GridsContainerView		editorView			= null;
	/**
	 * Sticker layer. Several methods test it for null while others call it directly, so create()
	 * should be given a non-null view.
	 */
	protected SbItemsContainerView		sbItemsView			= null;
	/**
	 * Scale of the last output bitmap relative to the canvas. It is set to -1 when no bitmap could
	 * be made.
	 */
	protected float						outputScale 		= 1.0f;
	protected Bitmap					outputBitmap		= null;

	/**
	 * Seek-bar listeners, each created lazily on first request and then reused, so a seek bar
	 * always gets the same instance for a code.
	 */
	private FrameProgressListener	frameListener	 = null;
	private OuterProgressListener	outerListener	 = null;
	private InnerProgressListener	innerListener	 = null;
	private CornerRadiusListener	cornerListener	 = null;

	/**
	 * Current interaction mode. 0 is idle; the other codes are listed in TouchListener.onTouch and
	 * undone in exitMode().
	 */
	protected int	touchMode	= 0;
	/**
	 * Squared distance, so hit tests can compare it with squared distances and skip a square root.
	 */
	protected float	touchSlop	= 0;
	//endregion

	//region Data getting/setting
	public final IntSize getCanvasSize() {return new IntSize(this.canvasSize);}
	//endregion

	//region Instantiation
	/*!
	 * @param width      初始的画布宽度
	 * @param height     初始的画布高度
	 * @param gridCount  初始的格子个数
	 */
	public static CollageController create(int width, int height, int gridCount,
		float frameWidthMax, float outerBorderWidthMax, float innerBorderWidthMax, int cornerRadiusMax,

		FramedBackground		cv,
		InnerAreaView			iba,
		GridsContainerView		ccv,
		SbItemsContainerView	siv,

		View					view)
	{
		// The size objects must exist before updateSize() runs, because it rescales them. The
		// views must be stored first, because updateSize() and updateFrame() call into them.
		CollageController CC = new CollageController();

		CC.frameWidth	  = new ScaledRatioSize(0.05f, frameWidthMax);
		CC.outerBorder	  = new ScaledRatioSize(0.10f, outerBorderWidthMax);
		CC.innerBorder	  = new ScaledRatioSize(0.03f, innerBorderWidthMax);
		CC.cornerRadius	  = new AnimatedValue(cornerRadiusMax);

		//init sub views
		CC.collageView  = cv;
		CC.innerBounds	= iba;
		CC.editorView	= ccv;
		CC.sbItemsView	= siv;

		//register touch listener
		view.setOnTouchListener(CC.new TouchListener());

		//update bounds
		CC.updateSize(width, height);
		// Builds the initial grid count with style 0 and no carried-over items, before
		// updateFrame() sets the grid area bounds.
		CC.editorView.getGridsContainer().rebuildItems(gridCount, 0, null);
		CC.updateFrame();
		CC.editorView.applyHalfInnerBorderWidth();

		// the touch slop is kept squared
		int fractionOf160dp = LineHitUtils.getSmallDimensionFraction(CC.collageView.getResources());
		// For example, a fraction of 12 pixels gives a stored slop of 144.
		CC.touchSlop = fractionOf160dp * fractionOf160dp;

		return CC;
	}

	/**
	 * Reuses the existing IntSize and Rect when present, then rescales every measure by the
	 * shorter side; a 1080x1920 canvas scales by 1080. It then pushes the new half inner border
	 * and scaled corner radius to the grid view. Frame offsets are not recomputed here, so callers
	 * follow with updateFrame().
	 */
	private void updateSize(int width, int height) {
		this.canvasSize = this.canvasSize != null ? this.canvasSize : new IntSize();
		this.canvasSize.set(width, height);

		this.viewBounds = this.viewBounds != null ? this.viewBounds : new Rect();
		this.viewBounds.set(0, 0, width, height);


		this.frameWidth	 .setScale(this.canvasSize.getMinSide());
		this.outerBorder .setScale(this.canvasSize.getMinSide());
		this.innerBorder .setScale(this.canvasSize.getMinSide());

		this.cornerRadius.update(this.canvasSize.getMinSide());

		//initiate half inner border width
		this.editorView.setHalfInnerBorderWidth(this.innerBorder.value);
		this.editorView.setCornerRadius(this.cornerRadius.scaledValue);

		// Sticker bounds tagged "BoundsView" cover the whole canvas. The "BoundsInner" bounds are
		// set later in updateInnerBounds().
		if (this.sbItemsView != null) {
			this.sbItemsView.getSbItemsContainer().setBounds(
					"BoundsView",
					new Rect(0, 0, this.canvasSize.width, this.canvasSize.height)
			);
		}
	}

	/**
	 * Same order as in create(): rescale, recompute insets, then let the grid view apply the half
	 * inner border to its cells.
	 */
	public final void resize(int width, int height){
		this.updateSize(width, height);
		this.updateFrame();
		this.editorView.applyHalfInnerBorderWidth();
	}
	//endregion

	//region Grids images manager
	public final void setSelectedImgsManager(ImageLoadQueue imgsManager) {
		// Shares one queue among this controller, the grid view and the sticker container, so each
		// of them loads images through it.
		this.selectedImgsManager = imgsManager;

		this.editorView	.setSelectedImgsManager(imgsManager);
		this.sbItemsView.getSbItemsContainer().imageLoader = imgsManager;
	}

	/**
	 * Duplicates the current grid image. The copy fills the first empty grid when one exists
	 * (findFirstEmptyIndex() returns a negative value when none does); otherwise grid editing is
	 * cancelled and the copy is added as a centered sticker. In both cases the copy's name is
	 * queued on selectedImgsManager, which must have been set through setSelectedImgsManager().
	 */
	public final void copySelectedGridImg2() {
		DebugLog.verbose(
			"CheckGridMode",
			String.format(
			"copySelectedGridImg()... mCollageMode == EDIT_GRID_IMG ? %b",
			this.touchMode == 6));

		GridImageManager gridsImgs = this.editorView.getGridsContainer();
		FilterItem filterItem = gridsImgs.cloneCurrentWidget();
		if(filterItem != null) {
			int emptyIndex = gridsImgs.findFirstEmptyIndex();
			if(emptyIndex >= 0) {
				DebugLog.verbose("CheckGridMode", "case for empty grid exists: notifyGridImgSelected...");

				this.editorView.setGridImgData(filterItem, emptyIndex);
			} else {
				this.editorView.cancelGridEdit();

				this.sbItemsView.addStickerFromWidget(
						filterItem,
						new PointF(0.5f, 0.5f),
						0,
						"BoundsView",
						true
				);
			}

			this.selectedImgsManager.addUri(new String(filterItem.name));
		}
	}

	/**
	 * Takes the selected image out of its grid and re-adds a copy of it as a sticker at the center
	 * of the whole-view bounds. Nothing happens when no grid image is selected.
	 */
	public final void centerSelectedGridImg() {
		FilterItem filterItem = this.editorView.removeSelectedGridImg();
		if (filterItem != null) {
			this.sbItemsView.addStickerFromWidget(
					filterItem.copy(),
					new PointF(0.5f, 0.5f),
					0,
					"BoundsView",
					true
			);
		}
	}

	/**
	 * Puts the currently selected sticker's item into the grid at pointedIndex. If no sticker is
	 * selected, nothing changes.
	 */
	public final void selectGridImgAt(int pointedIndex) {
		FilterItem filterItem = this.sbItemsView.getSelectedItem();
		if (filterItem != null) {
			this.editorView.setGridImgData(filterItem, pointedIndex);
		}
	}

	/*!
	 * Collects the URIs of the grid images and of the sb items images into a new list.
	 */
	public final ArrayList<Uri> getAllImgUris() {
		// Grid image URIs come first, then sticker URIs. addAll keeps any duplicates.
		ArrayList<Uri> all = new ArrayList<Uri>();

		ArrayList<Uri> gridImgs = this.editorView.getGridsContainer().getImageUris();
		all.addAll(gridImgs);
		ArrayList<Uri> sbItemsImgs = this.sbItemsView.getImgUris();
		all.addAll(sbItemsImgs);

		return all;
	}
	//endregion

	//region Size and border: size and border/frame
	private void updateInnerBounds() {
		// Creates the frame Rect on first use, then insets it by frameOffset on every side. For
		// example, a 1000x800 canvas with offset 20 gives (20, 20, 980, 780).
		InnerAreaView inner = this.innerBounds;
		inner.innerAreaFrame = inner.innerAreaFrame != null ? inner.innerAreaFrame : new Rect();
		inner.innerAreaFrame.set(this.frameOffset, this.frameOffset,
				this.canvasSize.width -this.frameOffset, this.canvasSize.height -this.frameOffset);
		if (this.sbItemsView != null){
			this.sbItemsView.getSbItemsContainer().setBounds(
					"BoundsInner",
					this.innerBounds.getInnerAreaFrame()
			);
		}
	}

	/**
	 * Both getters return raw fields of frameWidth as they stand: range for the min and remainder
	 * for the max.
	 */
	public final int getFrameWidthMin() {return this.frameWidth.range;}
	public final int getFrameWidthMax() {return this.frameWidth.remainder;}
	/**
	 * Changing the frame width moves the inner area and the grid area. Visibility and redraws must
	 * follow updateFrame(), so they use the new bounds.
	 */
	public final void setFrameWidth(int width) {
		//update
		this.frameWidth.setRemainder(width);
		//width will change bounds
		this.updateFrame();
		//width will change inner bounds
		this.innerBounds.updateVisibility();
		//invalidate and re-draw with boundary
		this.editorView.invalidate();
		this.sbItemsView.invalidateIfTagged("BoundsInner");
	}

	public final int getOuterBorderWidth() {
		return this.outerBorder.remainder;
	}
	/**
	 * Only the grid area is recomputed, because the inner area frame depends on frameOffset alone
	 * and the outer border does not enter it.
	 */
	public final void setOuterBorderWidth(int width) {
		//update
		this.outerBorder.setRemainder(width);
		//only width will change outer bounds
		this.updateGridBounds();
		//invalidate and re-draw with boundary
		this.editorView.invalidate();
	}

	public final int getInnerBorderWidth() {
		return this.innerBorder.remainder;
	}
	/**
	 * The half width is pushed and applied to the grid cells before the grid area is recomputed,
	 * so the cell gaps and the outer insets both use the new inner border.
	 */
	public final void setInnerBorderWidth(int width) {
		//update
		this.innerBorder.setRemainder(width);
		//update
		this.editorView.setHalfInnerBorderWidth(this.innerBorder.value);
		this.editorView.applyHalfInnerBorderWidth();
		//width will change 1.inner bounds 2.outer bounds
		this.updateGridBounds();
		//invalidate and re-draw with boundary
		this.editorView.invalidate();
	}

	public final int getCornerRadius() {
		return this.cornerRadius.current;
	}
	/**
	 * Stores the raw radius, then rescales it by the canvas's shorter side, so the grid view
	 * always receives a size-relative radius.
	 */
	public final void setCornerRadius(int radius) {
		//update
		this.cornerRadius.current = radius;
		this.cornerRadius.update(this.canvasSize.getMinSide());
		this.editorView.setCornerRadius(this.cornerRadius.scaledValue);
		this.editorView.applyCornerRadius();
		//invalidate and re-draw with boundary
		this.editorView.invalidate();
	}

	/**
	 * The frame offset must be refreshed before the bounds, because both the inner and grid bounds
	 * are derived from it.
	 */
	private void updateFrame() {
		this.frameOffset = this.collageView.getFrameShapeWidth() + this.frameWidth.value;
		this.updateBounds();
	}
	//updates frame changes
	private void updateBounds() {
		this.updateInnerBounds();
		this.updateGridBounds();
	}
	/**
	 * The grid area is inset by frame, outer border and inner border together. For example,
	 * offsets of 20, 30 and 10 on a 1000x800 canvas give (60, 60, 940, 740).
	 */
	private void updateGridBounds() {
		//update
		int offset = this.frameOffset + this.outerBorder.value + this.innerBorder.value;
		this.editorView.setGridsAreaBounds(offset, offset,
				this.canvasSize.width -offset, this.canvasSize.height -offset);
	}
	//endregion

	//region Output
	public final Bitmap createOutputBitmap(int limitSize, int boundsColor) {
		// Pixel count of the canvas. The scale below is the square root of limitSize over this
		// count, so the output's pixel count tends toward limitSize.
		int size = this.canvasSize.width * this.canvasSize.height;

		//get scale for output bitmap
		//create the bitmap in a try catch block, lowering the scale on out of memory
		boolean tryAgain = true;
		float scaleBase = 1;
		while ( tryAgain ) {
			try {
				// Floors to tenths and then adds 0.1. For example, a 1,000,000-pixel canvas with
				// limitSize 4,000,000 and scaleBase 1 gives sqrt(4) = 2, 10*2 = 20, plus 1 is 21,
				// so the scale is 2.1. Each retry lowers scaleBase by 0.1, which shrinks the
				// scale.
				this.outputScale = ( (int) (10 * Math.sqrt((double) (limitSize * scaleBase / size)) ) + 1 ) / 10.0f;
				if (this.outputScale <= 0) {
					this.outputBitmap = null;
				}
				else {
					this.outputBitmap = Bitmap.createBitmap(
							(int) (this.canvasSize.width  * this.outputScale),
							(int) (this.canvasSize.height * this.outputScale),
							Bitmap.Config.ARGB_8888
					);
				}
				tryAgain = false;
			} catch (OutOfMemoryError error) {
				DebugLog.verbose("CheckBitmap",
					"OutOfMemoryError happened in PhotoCollageView.getScaleForOutput()...error = "
						+ error
				);
				// After an out-of-memory failure the loop retries with a smaller budget. Once
				// scaleBase reaches zero or below it stops, leaving no bitmap.
				scaleBase -= 0.1f;
				DebugLog.verbose("CheckBitmap", "modulator = " + scaleBase);
				if (scaleBase <= 0) {
					this.outputBitmap = null;
					tryAgain = false;
				}
			}
		}

		if (this.outputBitmap == null) {
			// -1 tells readers of outputScale that no output exists.
			this.outputScale = -1;
		}

		//draw something to output bitmap

		//guard clause
		if ( this.outputBitmap == null )	return null;

		Canvas canvas = new Canvas( this.outputBitmap );
		//pre-draw
		canvas.drawColor(boundsColor);
		//draw background
		this.collageView.drawBackground(canvas, this.outputBitmap.getWidth(), this.outputBitmap.getHeight());
		// The background is drawn first at the bitmap's pixel size. The scale is applied only
		// afterwards, because the inner area, grids and stickers draw in canvas coordinates.
		canvas.scale(this.outputScale, this.outputScale);
		//draw boundary
		this.innerBounds.drawInnerArea(canvas, true);
		//draw grid image
		this.editorView.drawGrids(canvas, true);
		//draw stickers
		if ( this.sbItemsView != null )
			this.sbItemsView.drawItems(canvas);

		return this.outputBitmap;
	}

	public final void clearOutputBitmap() {
		this.outputBitmap = null;
	}
	//endregion

	//region Slide Listener data/function interface/implementation
	@Override
	public final SeekBar1DirInt.OnValueChangedListener getSeekBarConfig(int code) {
		// Codes 0 to 3 select frame width, outer border, inner border and corner radius. Any other
		// code yields no listener.
		switch(code) {
		case 0: return this.getFrameListener();
		case 1:
			if (this.outerListener == null )
				this.outerListener = new OuterProgressListener();
			return this.outerListener;
		case 2:
			if (this.innerListener == null )
				this.innerListener = new InnerProgressListener();
			return this.innerListener;
		case 3:
			if (this.cornerListener == null )
				this.cornerListener = new CornerRadiusListener();
			return this.cornerListener;
		default:return null;
		}
	}

	@Override
	public final int getMinValue(int code) {
		switch(code) {
		case 0: return this.frameWidth.range;
		case 1: return this.outerBorder.range;
		case 2: return this.innerBorder.range;
		// Codes 0 to 2 return each measure's range field and code 3 returns cornerRadius.max.
		// Unknown codes return 100.
		case 3: return this.cornerRadius.max;
		default: return 100;
		}
	}

	@Override
	public final int getMaxValue(int code) {
		switch(code) {
		case 0: return this.frameWidth.remainder;
		case 1: return this.outerBorder.remainder;
		case 2: return this.innerBorder.remainder;
		// Codes 0 to 2 return each measure's remainder and code 3 returns the current radius.
		// Unknown codes return 0.
		case 3: return this.cornerRadius.current;
		default: return 0;
		}
	}

	public final FrameProgressListener getFrameListener() {
		if (this.frameListener == null )
			this.frameListener = new FrameProgressListener();
		return this.frameListener;
	}

	public final class FrameProgressListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress ) {
			DebugLog.verbose("CheckProgress", "Frame progress = " + progress);
			// Skips the call when progress equals getFrameWidthMax(), which reads the same
			// remainder that setFrameWidth() writes. This avoids recomputing bounds for an
			// unchanged value.
			if ( progress != getFrameWidthMax() )
				setFrameWidth(progress);
		}
	}
	final class OuterProgressListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress ) {
			DebugLog.verbose("CheckProgress", "Outer progress = " + progress);
			// Each listener ignores a progress equal to the stored value, so repeated seek-bar
			// events do not trigger a redundant relayout and redraw.
			if ( progress != getOuterBorderWidth() )
				setOuterBorderWidth(progress);
		}
	}
	final class InnerProgressListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress ) {
			DebugLog.verbose("CheckProgress", "Inner progress = " + progress);
			if ( progress != getInnerBorderWidth() )
				setInnerBorderWidth(progress);
		}
	}
	final class CornerRadiusListener implements SeekBar1DirInt.OnValueChangedListener {
		@Override
		public final void onValueChanged(int progress ) {
			if (progress != getCornerRadius() )
				setCornerRadius(progress);
		}
	}
	//endregion

	//region Touch Listener interface/implementation
	final class TouchListener implements View.OnTouchListener {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Mode 0 falls to the default handler, which never consumes the event. Modes 1 to 4
			// always consume it, so later events of the gesture keep arriving.
			switch ( touchMode ) {
			case 0: // idle
				return handleDefaultTouch(event);

			case 1: { // drag the frame points
				switch (event.getAction() ){
				case MotionEvent.ACTION_DOWN: {
					DebugLog.verbose("CheckTouch", "ACTION_DOWN");
					Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
					// Touch coordinates are first converted to the grids area's coordinate space,
					// because the grid containers work in that space.
					if(editorView.getFbGridsContainer().startDrag(pt.x, pt.y)){
						editorView.invalidate();
					}
				}break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					DebugLog.verbose("CheckTouch", "ACTION_UP");
					// Clears the active line on release, so a later move without a fresh down
					// drags nothing.
					editorView.getFbGridsContainer().mActiveLine = null;
					editorView.getFbGridsContainer().getCurrentTouchItem();
					editorView.invalidate();
				}break;

				case MotionEvent.ACTION_MOVE: {
					DebugLog.verbose("CheckTouch", "ACTION_MOVE");
					if(editorView.getFbGridsContainer().getCurrentTouchItem()){
						Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
						ArrayList<Integer> bounds = editorView.getFbGridsContainer().dragLine(pt.x, pt.y);
						if(bounds != null){
							editorView.invalidate();
						}
					}
				}break;
				}
				return true;
			}
			case 3: { // drag the frame lines
				switch (event.getAction()){
				case MotionEvent.ACTION_DOWN: {
					DebugLog.verbose("CheckTouch", "ACTION_DOWN");
					Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
					if(editorView.getFlGridsContainer().trySelectLine(pt.x, pt.y)){
						editorView.invalidate();
					}
				}break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					DebugLog.verbose("CheckTouch", "ACTION_UP");
					GridBoundsChecker gbc = editorView.getFlGridsContainer();
					// The released line is kept as lastSelectedLine before the selection is
					// cleared, and moves are ignored until the next successful trySelectLine().
					gbc.lastSelectedLine = gbc.selectedLine;
					gbc.selectedLine = null;
					editorView.invalidate();
				}break;

				case MotionEvent.ACTION_MOVE: {
					DebugLog.verbose("CheckTouch", "ACTION_MOVE");
					if(editorView.getFlGridsContainer().hasSelectedLine()){
						Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
						ArrayList<Integer> bounds = editorView.getFlGridsContainer().moveSelectedLine(pt.x, pt.y);
						if(bounds != null){
							editorView.invalidate();
						}
					}
				}break;
				}
				return true;
			}
			case 2:{ // drag the free form points
				ControlPointLayer conPointsCon = editorView.getFpGridsContainer();
				switch (event.getActionMasked()){
				case MotionEvent.ACTION_DOWN: {
					DebugLog.verbose("onDragFpcPointsTouchEvent", "MotionEvent.ACTION_DOWN");
					Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
					if(conPointsCon.hitTestPoint(pt.x, pt.y)){
						editorView.invalidate();
					}
				}break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					// Snaps only when a point drag is in progress (locked2). For example, x =
					// 0.1237 gives 0.1237/0.005 = 24.74, which rounds to 25, so x becomes 0.125.
					// The grid borders are then rebuilt from the snapped positions.
					if(conPointsCon.locked2){
						conPointsCon.locked2 = false;
						ControlPoint selectedPoint = conPointsCon.selectedPoint;
						// snap the point to steps of 0.005
						int cx = Math.round(selectedPoint.position.x/0.005f);
						int cy = Math.round(selectedPoint.position.y/0.005f);
						selectedPoint.position.set(
								cx*0.005f,
								cy*0.005f);
						editorView.updateGridsBorder();
						editorView.invalidate();
					}
				}break;

				case MotionEvent.ACTION_MOVE: {
					// Moves are applied only while locked2 is set, and the view redraws only when
					// movePoint() returns bounds.
					if(conPointsCon.locked2){
						Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
						ArrayList<Integer> bounds = conPointsCon.movePoint(pt.x, pt.y);
						if(bounds != null){
							editorView.invalidate();
						}
					}
				}break;
				}
				return true;
			}
			case 4:{ // drag the frame line points
				switch (event.getActionMasked()){
				case MotionEvent.ACTION_DOWN: {
					DebugLog.verbose("onDragFlcPointsTouchEvent", "MotionEvent.ACTION_DOWN");
					Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
					if(editorView.getFlGridsContainer().trySelectPoint(pt.x, pt.y)){
						editorView.invalidate();
					}
				}break;

				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					if (editorView.getFlGridsContainer().getCurrentTouchItem()) {
						GridBoundsChecker with = editorView.getFlGridsContainer();
						// The released point is stored as emptyPoint and the selection is cleared.
						// The border update then commits the new layout.
						with.emptyPoint = with.selectedPoint;
						with.selectedPoint = null;

						editorView.updateGridsBorder();
						editorView.invalidate();
					}
				}break;

				case MotionEvent.ACTION_MOVE: {
					DebugLog.verbose("onDragFlcPointsTouchEvent", "MotionEvent.ACTION_MOVE");
					if (editorView.getFlGridsContainer().getCurrentTouchItem()) {
						Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
						ArrayList<Integer> bounds = editorView.getFlGridsContainer().moveSelectedPoint(pt.x, pt.y);
						if(bounds != null){
							editorView.invalidate();
						}
					}
				}break;
				}
				return true;
			}
			case 5: // grid move
				return handleMoveTouch(event);

			case 6: // edit grid image
				return handleGridEditTouch(event);

			case 7:{ // edit sb items
				// On a down that lands within slop of the selected sticker, the sticker is
				// re-centered on the touch and the event is consumed. Any other down refreshes the
				// selection and falls back to idle handling. All non-down actions go to the
				// sticker view.
				if ( event.getActionMasked() == MotionEvent.ACTION_DOWN ){
					DebugLog.verbose("CheckTouch", "ACTION_DOWN!!");
					PointF touchPt = new PointF(event.getX(), event.getY());

					if (sbItemsView.hitTestSelected(touchPt, touchSlop)) {
						sbItemsView.onCenterChanged(touchPt);
						return true;
					} else {
						sbItemsView.refreshIfSelected();
						return handleDefaultTouch(event);
					}
				} else {
					return sbItemsView.handleTouch(event);
				}
			}
			case 17: { // grid line edges
				CropSelector selectorView = editorView.getGridsArea();
				// With no grids-area selector the event is left unconsumed.
				if ( selectorView != null ) {
					return selectorView.onTouchEvent(event);
				}
				return false;
			}
			case 19:{ // grid swap
				// Any touch ends swap mode: resetMode() runs the swap cleanup and sets mode 0
				// before idle handling.
				resetMode();
				return handleDefaultTouch(event);
			}
			case 8:{
				// Mode 8 lasts for one touch. It drops back to 0 without exitMode(), whose case 8
				// has no cleanup.
				touchMode = 0;
				return handleDefaultTouch(event);
			}
			case 18: {
				return sbItemsView.handleTouch(event, touchSlop);
			}
			default: return false;
			}
		}
	};

	/**
	 * Acts only on ACTION_DOWN. A sticker within slop takes priority over the grids. Otherwise the
	 * grid under the touch is selected and rotation begins, or, on a miss, the grid container is
	 * notified of the end. It returns false in all cases.
	 */
	protected final boolean handleDefaultTouch(MotionEvent event) {
		if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
			PointF touchPt = new PointF(event.getX(), event.getY());

			if (sbItemsView.getSbItemsContainer().hitTestItems(touchPt, touchSlop)) {
				sbItemsView.resetSbItems();
			} else {
				GridImageManager gridsImgs = editorView.getGridsContainer();
				Point pt = editorView.toGridsAreaPoint(touchPt.x, touchPt.y);
				if(gridsImgs.selectAt(pt)){
					editorView.beginGridImgRotating();
				}else{
					gridsImgs.notifyEnd();
				}
			}
		}
		return false;
	}

	protected final boolean handleMoveTouch(MotionEvent event) {
		GridImageManager gridsImgs = editorView.getGridsContainer();
		// Only a down toggles selection, and only when grids exist. Every event is consumed.
		if ( event.getActionMasked() == MotionEvent.ACTION_DOWN && gridsImgs.getCount() > 0 ) {
			Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
			gridsImgs.toggleSelectionAt(pt);
			editorView.invalidate();
		}
		return true;
	}

	protected final boolean handleGridEditTouch(MotionEvent event) {
		GridImageManager gridsImgs = editorView.getGridsContainer();
		Point pt = editorView.toGridsAreaPoint(event.getX(), event.getY());
		int pid = pt.y;
		switch ( event.getActionMasked() ) {

		// The down case returns in every branch, so it never falls through into the move case.
		case MotionEvent.ACTION_DOWN: {
			PointF touchPt = new PointF(event.getX(), event.getY());

			// A sticker hit ends grid editing and returns false, leaving the event unconsumed.
			if (sbItemsView.getSbItemsContainer().hitTestItems(touchPt, touchSlop)) {
				editorView.cancelGridEdit();
				sbItemsView.resetSbItems();
				return false;
			} else {
				if(gridsImgs.selectByTouch(pt)){
					editorView.setTouchStartPt(pt.x, pt.y);
					return true;
				}else {
					// When the selected grid item reports isSelected(), a tap on another grid
					// swaps the two (indexAt() returns -1 for no grid), unlocks the container and
					// restarts rotation. Otherwise the tap either selects a grid or ends editing.
					final boolean isFlipV = gridsImgs.getSelectedItem().isSelected();
					if(isFlipV){
						int index = gridsImgs.indexAt(pt);
						if(index != -1) {
							gridsImgs.swapItems(index, true);
							gridsImgs.setLocked(false);
							editorView.beginGridImgRotating();
						}
					}else{
						if (gridsImgs.selectAt(pt)) {
							editorView.beginGridImgRotating();
						} else {
							editorView.cancelGridEdit();
							gridsImgs.notifyEnd();
						}
					}
					return false;
				}
			}
		}

		case MotionEvent.ACTION_MOVE: {
			gridsImgs.handleMove(event, editorView);
			editorView.invalidate();
		}break;

		case MotionEvent.ACTION_POINTER_DOWN:
		{
			gridsImgs.handleTouchStart(event, editorView);
		}break;

		case MotionEvent.ACTION_POINTER_UP: {
			DebugLog.verbose("CheckTA", "ACTION_POINTER_UP");
			// Pointer-up events are forwarded to the container's handlePointerDown(), which
			// receives the event and the view.
			gridsImgs.handlePointerDown(event, editorView);
		} break;

		case MotionEvent.ACTION_UP: {
			DebugLog.verbose("CheckTA", "ACTION_UP");
			gridsImgs.handleTouchEnd();
			editorView.invalidate();
		}break;

		default: break;
		}
		// Every action other than the down case is consumed.
		return true;
	}

	//region touch mode
	public final void resetMode() {
		// Cleanup must run while touchMode still holds the old mode, because exitMode() switches
		// on it.
		this.exitMode();
		this.touchMode = 0;
	}

	/**
	 * Undoes the edit state that belongs to the current mode. Each mode code maps to one view
	 * call, and modes 0 and 8 need none. It does not change touchMode.
	 */
	private void exitMode() {
		switch(touchMode) {
		case 0: break;

		case 1:
		case 3:
		{
			editorView.exitEditState();
		}break;

		case 2:
		case 4:
		{
			editorView.cancelEditState();
		}break;

		case 5:
		{
			editorView.resetEditState();
		}break;

		case 6:
		{
			editorView.cancelGridEdit();
		}break;

		case 7:
		{
			sbItemsView.refreshIfSelected();
		}break;

		case 17: {
			editorView.clearEditState();
		} break;

		case 19:
		{
			editorView.finishEditState();
		}break;

		case 8:
		{
		}break;

		case 18:
		{
			sbItemsView.updateSbItems();
		}break;
		}
	}

	public final void clearMode() {
		// Returns to idle without any cleanup, unlike resetMode().
		touchMode = 0;
	}
	//endregion
	//region Grid move mode
	public final void enterGridSwapMode(){
		// Each enter method below that calls exitMode() does so before assigning the new mode, so
		// the old mode's cleanup is the one that runs.
		exitMode();

		this.touchMode = 19;
		editorView.beginGridImgScaling();
	}

	public final boolean isFrameEditMode() {
		// True in mode 5, which enterGridEditMode() sets.
		return this.touchMode == 5;
	}
	//endregion
	//region Grid Image Edit mode
	public final void enterGridEditMode() {
		exitMode();

		this.touchMode = 5;
		editorView.beginGridImgMoving();
	}

	public final boolean isEditGridImgMode() {
		return this.touchMode == 6;
	}
	public final void setEditGridImgMode() {
		DebugLog.verbose("CheckGridMode", "ClgController.setEditGridImgMode()...");

		// Sets mode 6 directly, without exitMode(), so the previous mode's edit state is left as
		// is.
		this.touchMode = 6;
	}
	//endregion
	//region Sb items mode
	public final boolean isMode18(){
		return  this.touchMode == 18;
	}
	//endregion
	//region Grid images selectAt/tile pick mode
	public final boolean isMode8() {
		return  this.touchMode == 8;
	}

	public final void enterMode8() {
		exitMode();

		touchMode = 8;
	}
	//endregion
	//region Sb items edit mode
	public final void enterMode7(){
		// Sets mode 7 without calling exitMode().
		touchMode = 7;
	}
	public final boolean isMode7(){
		return  this.touchMode == 7;
	}
	//endregion
	//region Frame style choose mode
	public final boolean isMode1(){return touchMode == 1;}
	public final void enterMode1(){
		this.exitMode();

		this.touchMode = 1;
		// Refreshes the grid container after mode 1 is set, and before any drag of frame points.
		this.editorView.updateGridsContainer();
	}
	//endregion

	//region FrameBackground data
	public final class BkgColorListener implements ColorChangeListener{
		@Override
		public final void onColorChanged(int color){
			// Edits the existing color background in place and redraws only when setSolidColor()
			// reports a change. When there is no color background, a solid one is created and
			// drawn.
			FramedBackground cv = collageView;
			ColorBkg bkg = cv.getColorBkg();
			if(bkg != null){
				if(bkg.setSolidColor(color)){
					cv.invalidate();
				}
			}else{
				cv.setColorBkg(ColorBkg.createSolid(color));
				cv.invalidate();
			}

		}
	}

	public final class BkgAlphaListener implements ColorClickListener {
		@Override
		public final void onColorSelected(int alpha) {
			FramedBackground cv = collageView;
			ColorBkg bkg = cv.getColorBkg();
			if(bkg != null){
				// The gradient is sized to the background view's own size, and the view redraws
				// only on a reported change.
				if(bkg.setGradient(alpha, cv.size.width, cv.size.height)){
					cv.invalidate();
				}
			}else{
				cv.setColorBkg(ColorBkg.createGradient(alpha,
						cv.size.width, cv.size.height));

				cv.invalidate();
			}

		}
	}

	private BkgColorListener bkgColorListener	= null;
	public final BkgColorListener getBkgColorListener() {
		if (bkgColorListener == null)
			bkgColorListener = new BkgColorListener();
		return bkgColorListener;
	}

	private BkgAlphaListener bkgAlphaListener	= null;
	public final BkgAlphaListener getBkgAlphaListener() {
		if (bkgAlphaListener == null)
			bkgAlphaListener = new BkgAlphaListener();
		return bkgAlphaListener;
	}

	//region Tile setting
	@Override
	public final void onTileSelected(int colMode, int colorIndex) {
		// The current tile mode is read with -1 as a fallback, and that mode is then the fallback
		// for the color index. A new tile background, with an icon rendered at the canvas's
		// shorter side, is built only when the mode or the color differs.
		int choosedMode = collageView.getTileSizeOr(-1);
		int choosedColorIndex = collageView.getTileColorOr(choosedMode);
		if((choosedMode != colMode || choosedColorIndex != colorIndex)){
			collageView.setTileImgBkg(
					new TileImgBkg(
							colMode, colorIndex,
							IconRenderer.createIcon(colMode, colorIndex, this.canvasSize.getMinSide())
					));

			collageView.invalidate();
		}
	}
	//endregion

	public BorderColorListener borderColorListener	= null;
	/**
	 * Recolors the inner area and recomputes its visibility. This listener is a public field and
	 * is not created lazily here.
	 */
	public final class BorderColorListener implements ColorChangeListener {
		@Override
		public final void onColorChanged(int color) {
			innerBounds.setColor(color);
			innerBounds.updateVisibility();
		}
	}

	@Override
	public final void onFrameSelected(PathShape frameStyle) {
		// Offsets and the dependent views are refreshed only when the background reports that the
		// frame changed. The background itself is always redrawn.
		if (this.collageView.updateFrame(frameStyle)) {
			this.updateFrame();
			this.innerBounds.updateVisibility();
			this.editorView.invalidate();
			this.sbItemsView.invalidateIfTagged("BoundsInner");
		}
		this.collageView.invalidate();
	}
	//endregion FrameBackground

	//region GridContainer data interface/implementation
	public final void onGridLayoutChanged(int gridCount, int gridStyle) {
		// The two-argument layout change follows the same path as a style change.
		this.onGridStyleChanged(gridCount, gridStyle);
	}
	@Override
	public final void onGridLayoutChanged(int gridStyle) {
		if(this.editorView != null){
			// Keeps the current grid count and only changes the style. The grid borders and
			// free-form control points are then rebuilt to match.
			this.editorView.getGridsContainer().rebuildItems(
					this.editorView.getGridsContainer().getCount(), gridStyle, null);
			this.editorView.updateGridsBorder();
			this.editorView.invalidate();
			this.editorView.refreshFpGridsContainer();
		}
	}

	@Override
	public final void onGridStyleChanged(int gridCount, int gridStyle) {
		if(this.editorView != null){
			GridImageManager playout = this.editorView.getGridsContainer();
			// With an unchanged count, the grids are rebuilt in place. Otherwise numPush is how
			// many grids are added beyond the visible ones, and that many finished stickers may be
			// pulled in to fill them.
			if(gridCount == playout.getCount()){
				playout.rebuildItems(gridCount, gridStyle, null);
			}else{
				int numPush = gridCount -this.editorView.getGridsContainer().getVisibleCount();

				ArrayList<FilterItem> deletedItems = null;
				if(numPush > 0 && this.sbItemsView != null){
					deletedItems = this.sbItemsView.extractFinishedStickers(numPush);
				}

				playout = this.editorView.getGridsContainer();
				ArrayList<FilterItem> pushedItems = playout.rebuildItems(gridCount, gridStyle, deletedItems);

				// Items handed back by rebuildItems() become stickers again. They are placed
				// around the center with 10-pixel staggered biases: 3 items start at -10*(3/2) =
				// -10 and get -10, 0, 10, while 4 items get -20, -10, 0, 10.
				if(pushedItems != null && pushedItems.size()>0){
					SbItemsContainerView sbv = this.sbItemsView;
					int leftTopBiasAll = 0;
					int dOffset = 10;
					leftTopBiasAll -= dOffset*(pushedItems.size()/2);
					for(FilterItem item : pushedItems){
						sbv.addStickerFromWidget(
								item,
								new PointF(.5f, .5f),
								leftTopBiasAll,
								"BoundsView",
								false
						);
						leftTopBiasAll += dOffset;
					}

					sbv.invalidate();
				}
			}
			// The border, redraw and control-point refresh run after either branch, so the grid
			// view matches the rebuilt layout.
			this.editorView.updateGridsBorder();
			this.editorView.invalidate();
			this.editorView.refreshFpGridsContainer();
		}
	}
	//endregion GridContainer
}
