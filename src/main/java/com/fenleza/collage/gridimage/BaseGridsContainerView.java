/*
 * Hosts a collage grid editor as an Android View. A CropSelector (gridsArea) marks where on screen
 * the grids go, and a GridImageManager (gridsContainer), built by the subclass in
 * initGridsContainer, lays out and draws the images inside that rectangle. Setup must run in
 * order: initPaints and setupGridsArea create the helpers and the container, and only after that
 * may setSelectedImgsManager, updateGridsContainer or any edit-state method run, because they
 * dereference gridsContainer. The int field mode holds one UiState value; the begin, cancel,
 * finish and reset methods switch it, lock or unlock the container and request a redraw, and
 * onDraw reads it to decide whether to draw the area hint. Touch code reaches shared Point and
 * PinchGestureTracker objects through the GridTouchMapper getters.
 */
package com.fenleza.collage.gridimage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.fenleza.common.storage.ImageLoadQueue;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.widget.CropSelector;
import com.fenleza.common.widget.FilterItem;
import com.fenleza.common.widget.PinchGestureTracker;
import com.fenleza.common.widget.SeekBar1DirInt;
import com.fenleza.crop.grid.GridTouchMapper;
import com.fenleza.filter.util.ColorFilterHelper;
import com.fenleza.filter.widget.ColorMatrixParams;

/**
 *
 * 标签：
 * ---------
 * 图像栅格框基础类。
 *
 *
 * 包含内容：
 * ---------
 * 1、栅格容器区域（gridsArea）和栅格容器（gridsContainer）的初始化和基本操作；
 * 2、栅格容器的绘制；
 * 3、各编辑状态的切换。
 *
 */
public abstract class BaseGridsContainerView extends View implements CropSelector.Listener, GridTouchMapper {
	/* 栅格容器 */
	protected GridImageManager gridsContainer = null;

	/* 栅格容器区域 */
	protected CropSelector gridsArea = null;

	/* gridsArea 属性 */
	protected int halfInnerBorderWidth = 0;
    /**
     * Base corner radius as set by setCornerRadius; getCornerRadius in the subclass may enlarge it
     * before it reaches the container.
     */
    protected float cornerRadius = 0.0f;

	/* 选取的图片 */
	protected ImageLoadQueue selectedImgsManager = null;

	/* 纹理 */
	protected Bitmap texture = null;
	/**
	 * Source rectangle covering the whole texture bitmap, rebuilt together with it in initTexture;
	 * GridsContainerView.drawGrids passes both to the container's drawContent.
	 */
	protected Rect textureBounds = null;

	/* 绘图用的各 paint */
	protected Paint strokePaint = null, fillPaint = null;

	//页面状态
	protected int mode = UiState.NONE;

	//栅格容器的绘制工具
	protected GridsDrawHelper drawHelper = null;

	//其他
	private ZoomSeekBarChangeListener zoomSeekBarListener = null;
	/**
	 * Both listeners are created lazily by their getters and then reused, so repeated calls return
	 * the same instance.
	 */
	private VignetteAlphaChangeListener vignetteAlphaListener = null;

	/** mode 的取值 */
	protected static final class UiState{
		/**
		 * NONE means no edit is in progress; every cancel, clear, exit, finish and reset method
		 * puts mode back to it.
		 */
		static final int NONE = -1;

		/* 显示栅格容器区域的边框提示 */
		static final int GRIDS_AREA_HINT = 100;

		/**
		 * DRAG and PINCH decide which overlay GridsContainerView.drawGrids adds on top of the
		 * grids.
		 */
		static final int DRAG = 103;
		static final int PINCH = 104;

		/**
		 * Set by beginGridImgMoving, beginGridImgRotating and beginGridImgScaling; the values are
		 * distinct ints compared only for equality.
		 */
		static final int GRID_IMG_MOVE = 101;
		static final int GRID_IMG_ROTATE = 102;
		static final int GRID_IMG_SCALE = 105;
	}

	/**
	 * Created on first request and then reused, so setTouchStartPt and getTouchGridImageStartPtRef
	 * work on one shared object.
	 */
	protected Point touchStartPt = null;
	/**
	 * Both trackers are likewise created once per view, and callers change the returned objects in
	 * place.
	 */
	protected PinchGestureTracker pinchData = null, oldPinchData = null;

	/*
	 * 构造
	 ****************************************************/
	public BaseGridsContainerView(Context context) {
		super(context);
	}

	/*
	 * Drawing
	 ****************************************************/
	@Override
	protected void onDraw(Canvas canvas) {
		DebugLog.verbose("CheckWhatDraw", "BaseGridsContainerView.onDraw()...");
		super.onDraw(canvas);

		/*
		 * 前提：没有选择图像时不执行渲染。
		 */
		if (selectedImgsManager == null) return;

		/* 栅格容器 */
		drawGrids(canvas, false);

		/* 栅格容器区域的边框提示 */
		if (mode == UiState.GRIDS_AREA_HINT && gridsArea != null && gridsArea.isIdle()) {
			// Color, width and dash are set on every hint draw because drawHelper.strokePaint is a
			// single mutable Paint that other draw code can also change.
			drawHelper.strokePaint.setColor(0xAAFF0000);
			drawHelper.strokePaint.setStrokeWidth(drawHelper.strokeWidth);
			drawHelper.strokePaint.setPathEffect(drawHelper.dashEffect);
			canvas.drawRect(gridsArea.getBounds(), drawHelper.strokePaint);
			// Clearing the dash afterwards leaves the shared paint solid for any later stroke
			// drawn with it.
			drawHelper.strokePaint.setPathEffect(null);

			Rect cropRect = gridsArea.getCropRect();
			canvas.save();
			// Translating to the crop corner lets the handles be placed relative to it: end
			// handles at the middle of the left and right edges, start handles at the middle of
			// the top and bottom edges. For a 400x300 crop, end handles land at (0,150) and
			// (400,150) and start handles at (200,0) and (200,300).
			canvas.translate(cropRect.left, cropRect.top);
			drawHelper.drawEndHandle(canvas, 0.0f, cropRect.height() * 0.5f);
			drawHelper.drawEndHandle(canvas, cropRect.width(), cropRect.height() * 0.5f);
			drawHelper.drawStartHandle(canvas, cropRect.width() * 0.5f, 0.0f);
			drawHelper.drawStartHandle(canvas, cropRect.width() * 0.5f, cropRect.height());
			canvas.restore();
		}
	}

	/*
	 * Inits & Resets
	 *****************************************************/
	/**
	 * 常用配置：初始化栅格容器区域（显示区域）
	 */
	protected final void setupGridsArea(int gridStyle){
		// Must run before setSelectedImgsManager or setGridsAreaBounds, because
		// initGridsContainer, called last here, is what creates gridsContainer.
		final Resources res = getResources();
		/* 创建栅格容器区域 */
		gridsArea = new CropSelector(res);
		gridsArea.resetNormRect();
		/* 设置监听 */
		gridsArea.setListener(this);
		/* 初始化栅格容器 */
		initGridsContainer(gridStyle);
	}

	/** 创建绘图用的各个Paint对象，并进行 paint 恒定属性的预设定。 */
	protected final void initPaints() {
		/* Create Paint components. */
		fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Dithering and bitmap filtering stay on so that scaled grid images are smoothed; white is
		// the default fill color.
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setDither(true);
		fillPaint.setFilterBitmap(true);
		fillPaint.setColor(0xFFFFFFFF);

		strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		strokePaint.setStyle(Paint.Style.STROKE);

		// onDraw uses drawHelper without a null check, so initPaints must run before the first
		// hint draw.
		drawHelper = new GridsDrawHelper(getResources());
	}

	/**
	 * 设置图片管理器，并交给栅格容器。
	 */
	public void setSelectedImgsManager(ImageLoadQueue manager) {
		// gridsContainer must already exist. The same queue becomes the container's bitmap cache,
		// and once it is non-null onDraw starts rendering.
		selectedImgsManager = manager;
		gridsContainer.setBitmapCache(selectedImgsManager);
	}

	/**
	 * 初始化纹理
	 */
	public final void initTexture() {
		/* 初始化纹理 */
		texture = ColorFilterHelper.createVignetteBitmap(30);
		// Because textureBounds spans the whole bitmap, drawing with it uses the full vignette
		// image.
		textureBounds = new Rect(0, 0, texture.getWidth(), texture.getHeight());
	}

	/**
	 * 将边框宽度和边框曲率应用到栅格容器。
	 */
	public final void updateGridsBorder() {
		// Goes through getCornerRadius rather than the raw field so the subclass can add the half
		// border width first.
		gridsContainer.applyItemStyle(halfInnerBorderWidth, getCornerRadius());
	}

	/*
	 * Getter & Setter
	 *******************************************************/
	public GridImageManager getGridsContainer() {
		return gridsContainer;
	}

	/** 获取栅格容器当前选中项的背景色 */
	public int getSelectedGridBkgColor() {
		return gridsContainer.getCurrentAlpha();
	}

	/** 设置栅格容器当前选中项的背景色 */
	public void setSelectedGridBkgColor(int alpha) {
		gridsContainer.setCurrentAlpha(alpha);
	}

	/**
	 * 释放资源。
	 */
	public final void releaseResources() {
		/* 释放 Bitmap 资源 */
		if(texture != null && ! texture.isRecycled()){
			// Nulling the field after recycling lets initTexture rebuild the bitmap and stops a
			// later call from recycling the same bitmap again.
			texture.recycle();
			texture = null;
		}

		/* 清空 gridsContainer */
		if(gridsContainer != null){
			gridsContainer.notifyReset();
		}

		if(gridsArea != null){
			// Detaching the listener stops crop callbacks from reaching this view after release.
			gridsArea.setListener(null);
		}
	}

	public CropSelector getGridsArea() {
		return gridsArea;
	}

	/**
	 * 设置栅格容器区域的位置，并更新栅格容器。
	 * @param left
	 * @param top
	 * @param right
	 * @param bottom
	 */
	public void setGridsAreaBounds(int left, int top, int right, int bottom) {
		// With no gridsArea the call does nothing, not even a redraw.
		if(gridsArea != null){
			gridsArea.setBounds(left, top, right, bottom);
			updateGridsContainer();//更新栅格容器的区域
		}
	}

	/*
	 * Grids container - Affect manager
	 ******************************************************/
	public final void updateGridsContainer(){
		// The container's canvas is sized to the crop rectangle rather than to the view, because
		// drawing is translated to the crop corner; the border style is then reapplied after each
		// resize.
		gridsContainer.setCanvasSize(gridsArea.getCropWidth(), gridsArea.getCropHeight());
		updateGridsBorder();
	}

	/** 设置栅格边框宽度的一半 */
	public void setHalfInnerBorderWidth(int halfInnerBorderWidth) {
		// Only stored here; updateGridsBorder or the subclass's applyHalfInnerBorderWidth pushes
		// it to the container.
		this.halfInnerBorderWidth = halfInnerBorderWidth;
	}

	/**
	 * 设置栅格边框曲率。
	 * @param cornerRadius
	 */
	public void setCornerRadius(float cornerRadius){
		// Only stored until updateGridsBorder or applyCornerRadius runs.
		this.cornerRadius = cornerRadius;
	}

	/** 获取栅格图片边框曲率 */
	public abstract float getCornerRadius();

	/**
	 * 将边框曲率应用到栅格容器。
	 */
	public final void applyCornerRadius(){
		gridsContainer.applyCornerRadius(getCornerRadius());
	}

	/** 获取栅格容器的样式 */
	public abstract int getGridStyle();

	/**
	 * 当前触摸的栅格项进入缩放状态
	 */
	public final void beginGridImgScaling() {
		// The container stays locked until finishGridImgEdit or one of the edit-state methods
		// unlocks it; a redraw happens only if the current item is enabled.
		mode = UiState.GRID_IMG_SCALE;

		gridsContainer.setLocked(true);

		invalidateIfNeeded();
	}

	/**
	 * 当前触摸的栅格项进入放置状态
	 */
	public final void beginGridImgMoving() {
		mode = UiState.GRID_IMG_MOVE;

		// Unlike scaling, moving resets the container's selection before locking it.
		gridsContainer.resetSelection();
		gridsContainer.setLocked(true);

		invalidateIfNeeded();
	}

	public final void resetGrids() {
		// Redraws without condition, unlike the begin methods, which go through
		// invalidateIfNeeded.
		gridsContainer.setCurrentSize();

		invalidate();
	}

	/**
	 * 设置当前栅格项的滤镜编号、滤镜设置值和亮度，并更新其颜色滤镜。
	 * @param filterType
	 *            滤镜的编号
	 * @param cmParams
	 *            滤镜设置值
	 * @param brightness
	 *            亮度
	 */
	public final void applyGridImgParams(int filterType, ColorMatrixParams cmParams, int brightness) {
		FilterItem cirsItem = gridsContainer.getCurrentWidget();
		// With no current widget nothing is changed and no redraw happens.
		if(cirsItem != null){
			cirsItem.filterType = filterType;
			cirsItem.setFilterSettings(cmParams);
			cirsItem.brightness = brightness;

			// updateColorFilter runs after all three fields are set, so the rebuilt filter sees
			// the new filter type, settings and brightness together.
			cirsItem.updateColorFilter();

			invalidate();
		}
	}

	/*
	 * Listenables - SeekBar
	 ******************************************************/
	/** 获取当前栅格项的缩放 SeekBar 监听器 */
	public ZoomSeekBarChangeListener getOnGridImgZoomSeekBarChangeListener() {
		zoomSeekBarListener = zoomSeekBarListener == null ? new ZoomSeekBarChangeListener() : zoomSeekBarListener;
		return zoomSeekBarListener;
	}

	public final class ZoomSeekBarChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		ZoomSeekBarChangeListener() {}

		@Override
		public final void onValueChanged(int padding) {
			// The slider value is compared with getCurrentPadding and, only when it differs,
			// passed to applyCurrentAlpha and redrawn.
			if(padding != gridsContainer.getCurrentPadding()){
				gridsContainer.applyCurrentAlpha(padding);
				invalidate();
			}
		}
	}

	/** 获取当前栅格项的亮度调节 SeekBar 监听器 */
	public VignetteAlphaChangeListener getOnGridImgVignetteAlphaChangeListener() {
		vignetteAlphaListener = vignetteAlphaListener == null ? new VignetteAlphaChangeListener() : vignetteAlphaListener;
		return vignetteAlphaListener;
	}

	public final class VignetteAlphaChangeListener implements SeekBar1DirInt.OnValueChangedListener {
		VignetteAlphaChangeListener() {}

		@Override
		public final void onValueChanged(int value) {
			// Only a changed value is written to the current widget's brightness and redrawn.
			if(value != gridsContainer.getCurrentWidget().brightness){
				gridsContainer.getCurrentWidget().brightness = value;
				invalidate();
			}
		}
	}

	/**
	 * 当前选中的栅格项进入旋转状态。
	 */
	public final void beginGridImgRotating() {
		// Rotation unlocks the container, whereas scaling and moving lock it. The selected item's
		// rotation is set to zero, and notifyStart is called only after mode is set and a redraw
		// is requested.
		gridsContainer.unlock();
		gridsContainer.getSelectedItem().rotation = 0;

		mode = UiState.GRID_IMG_ROTATE;

		invalidate();

		gridsContainer.notifyStart();
	}

	/**
	 * 当前选中的栅格项结束编辑
	 */
	public final void finishGridImgEdit() {
		SelectableItem selectedItem = gridsContainer.getSelectedItem();
		// Acts only when an item exists and is selected; mode is left unchanged in either case.
		if (selectedItem != null && selectedItem.isSelected()) {
			selectedItem.resetMoveOffset();

			gridsContainer.setLocked(false);

			invalidateIfNeeded();
		}
	}

	/**
	 * 必要的时候才 invalidate。
	 */
	public final void invalidateIfNeeded(){
		// The redraw is skipped while the container reports its current item as disabled.
		if(gridsContainer.isCurrentEnabled())
			invalidate();
	}

	/*
	 * Actions & States - common
	 ****************************************************/
	/**
	 * 解除锁定并回到无编辑状态，子类可重载。
	 */
	public void clearEditState(){
		// clearEditState and cancelEditState share this body but can be overridden;
		// GridsContainerView adds style-1 work to each.
		gridsContainer.setLocked(false);

		mode = UiState.NONE;

		invalidate();
	}

	public final void cancelGridEdit() {
		// The selection and mode are cleared, but the lock is left as it was.
		gridsContainer.clearSelection();

		mode = UiState.NONE;

		invalidate();
	}

	/**
	 * 解除锁定并回到无编辑状态，子类可重载。
	 */
	public void cancelEditState(){
		gridsContainer.setLocked(false);

		mode = UiState.NONE;

		invalidate();
	}

	/**
	 * exitEditState and finishEditState repeat the same unlock-and-reset sequence but are final,
	 * so subclasses cannot extend them.
	 */
	public final void exitEditState(){
		gridsContainer.setLocked(false);

		mode = UiState.NONE;

		invalidate();
	}

	public final void finishEditState(){
		gridsContainer.setLocked(false);

		mode = UiState.NONE;

		invalidate();
	}

	public final void resetEditState(){
		// Same sequence as the other reset methods, except that the selection is reset first.
		gridsContainer.resetSelection();
		gridsContainer.setLocked(false);

		mode = UiState.NONE;

		invalidate();
	}

	/**
	 * 设置某个栅格项的数据，并马上进入旋转状态。
	 * @param listPosition 栅格项在栅格容器中的位置
	 */
	public final void setGridImgData(FilterItem itemData, int listPosition) {
		// The item is placed at listPosition and enters rotation mode at once, which unlocks the
		// container and sets the selected item's rotation to zero.
		gridsContainer.putWidgetAt(itemData, listPosition);

		beginGridImgRotating();//进入旋转状态
	}

	/**
	 * 从栅格容器中取出当前栅格项；若有，则取消栅格编辑。
	 * @return 取出的栅格项，没有时为 null
	 */
	public final FilterItem removeSelectedGridImg() {
		// cancelGridEdit runs only when a widget was actually detached; a null result leaves the
		// selection and mode untouched.
		FilterItem widget = gridsContainer.detachCurrentWidget();
		if(widget != null){
			cancelGridEdit();
		}
		return widget;
	}

	public final void reloadGridsContainer(){
		// Steps run in this order: the current bitmap is deleted, editing is cancelled, then
		// notifyEnd is sent.
		gridsContainer.deleteCurrentBitmap();

		cancelGridEdit();

		gridsContainer.notifyEnd();
	}

	/*
	 * GridTouchMapper
	 ****************************************************/
	/** 将画布坐标系 -> GridsArea 坐标系 */
	public final Point toGridsAreaPoint(float x, float y) {
		// The floats are truncated toward zero before the crop origin is subtracted, so x=250.7
		// with a crop left of 40 gives 210. A new Point is returned on each call.
		final int finalX = (int) x - gridsArea.getCropLeft();
		final int finalY = (int) y - gridsArea.getCropTop();
		return new Point(finalX, finalY);
	}

	public final void setTouchStartPt(int x, int y) {
		touchStartPt = touchStartPt == null ? new Point() : touchStartPt;
		touchStartPt.set(x, y);
	}

	@Override
	public final Point toGridPoint(float x, float y) {
		// Grid coordinates for GridTouchMapper are the same as gridsArea coordinates here.
		return toGridsAreaPoint(x, y);
	}

	@Override
	public Point getTouchGridImageStartPtRef() {
		touchStartPt = touchStartPt == null ? new Point() : touchStartPt;
		return touchStartPt;
	}

	@Override
	public PinchGestureTracker getGridImagePinchDataSetRef() {
		pinchData = pinchData == null ? new PinchGestureTracker() : pinchData;
		return pinchData;
	}

	@Override
	public PinchGestureTracker getGridImageOldPinchDataSetRef() {
		oldPinchData = oldPinchData == null ? new PinchGestureTracker() : oldPinchData;
		return oldPinchData;
	}

	/*
	 * Abstract
	 ****************************************************/
	/** 绘制栅格容器；fromExport 为 true 时使用 paint 的副本，且不绘制叠加层 */
	public abstract void drawGrids(Canvas canvas, boolean fromExport);

	/** 按样式创建栅格容器 */
	protected abstract void initGridsContainer(int gridStyle);

	/*
	 * CropSelector.Listener
	 ****************************************************/
	@Override
	public final void onCropMoved() {
		// A crop move recomputes the container's canvas size and border from the crop rectangle
		// before redrawing; the other three callbacks only redraw.
		updateGridsContainer();

		invalidate();
	}

	@Override
	public final void onCropChanged() {
		invalidate();
	}

	@Override
	public final void onTouchDown() {
		invalidate();
	}

	@Override
	public final void onTouchUp() {
		invalidate();
	}
}
