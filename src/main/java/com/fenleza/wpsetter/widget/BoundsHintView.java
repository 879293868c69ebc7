/*
 * Draws mock status and navigation bars scaled to a preview area that stands for the wallpaper.
 * The constructor reads the minimum wallpaper height, the screen width and a phone flag and sets
 * up the paints. onLayout computes the preview area, bar rectangles, text position and icon bounds
 * and positions, and onDraw then paints translucent bars with a fixed time text and icons. onDraw
 * relies on onLayout having run first, because the rectangles, positions and icons are created
 * only there.
 */
package com.fenleza.wpsetter.widget;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.fenleza.common.icons.DeleteIcon;
import com.fenleza.common.icons.HouseIcon;
import com.fenleza.common.icons.LayersIcon2;
import com.fenleza.common.icons.UndoIcon;
import com.fenleza.common.icons.WifiIcon;
import com.fenleza.common.util.DebugLog;
import com.fenleza.common.util.ScreenUtil;
import com.fenleza.wps.R;

public class BoundsHintView extends View {
	//data
	private final String timeText = "12:35";
	private Paint 	backgroundPaint = null;
	private boolean withStatusBar 	= false;
	private boolean withSystemBar	= false;
	//drawer
	private DeleteIcon	statusBarIcon1 			= null;
	private PointF		statusBarIconPosition1 	= null;
	private WifiIcon	statusBarIcon2			= null;
	private PointF		statusBarIconPosition2	= null;
	private UndoIcon	systemBarIcon1 			= null;
	private PointF		systemBarIconPosition1 	= null;
	private HouseIcon	systemBarIcon2			= null;
	private PointF		systemBarIconPosition2	= null;
	private LayersIcon2	systemBarIcon3			= null;
	private PointF		systemBarIconPosition3	= null;
	private RectF	statusBarRect	= null;
	private RectF	systemBarRect	= null;
	private Paint 	textPaint		= null;
	private PointF 	textPosition	= null;
	private boolean isPhone = true;
	private int 	screenWidth 	= 0;
	/**
	 * After construction this holds the larger of the real screen height and the wallpaper's
	 * desired minimum height, and it serves as the reference height in portrait.
	 */
	private int 	minHeight 		= 0;
	private float	horizontalOffset= 0;

	public BoundsHintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		//get necessory vars
		int usableHeight = ScreenUtil.getRealScreenHeight(context);
		minHeight = WallpaperManager.getInstance(context).getDesiredMinimumHeight();
		// Both branches leave minHeight as the larger of the two values; for example, desired 1920
		// and real 2400 give 2400.
		if (minHeight > usableHeight) usableHeight = minHeight;
		else minHeight = usableHeight;
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
		// parseBoolean returns true only for the text "true" in any letter case; any other
		// resource value selects the divisor 8 instead of 6 for spacing the system-bar icons.
		isPhone = Boolean.parseBoolean(context.getResources().getString(R.string.is_phone));
		//set data vars
		withStatusBar = true;
		withSystemBar = true;
		backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		backgroundPaint.setStyle(Paint.Style.FILL);
		backgroundPaint.setColor(0xFF000000);
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTextAlign(Paint.Align.CENTER);
	}
    
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (withStatusBar) {
			// Replaces the opaque black set in the constructor with a translucent black before
			// each bar fill.
			backgroundPaint.setColor(0x55000000);
			canvas.drawRect(statusBarRect, backgroundPaint);
			//text
			canvas.save();
			canvas.drawText(timeText, textPosition.x, textPosition.y, textPaint);
			canvas.restore();
			canvas.save();
			// Each icon draws at its own origin, so the canvas is translated to the computed
			// position and restored afterwards so that later draws are not shifted.
			canvas.translate(statusBarIconPosition1.x, statusBarIconPosition1.y);
			statusBarIcon1.draw(canvas);
			canvas.restore();
			canvas.save();
			canvas.translate(statusBarIconPosition2.x, statusBarIconPosition2.y);
			statusBarIcon2.draw(canvas);
			canvas.restore();
		}
		if (withSystemBar) {
			backgroundPaint.setColor(0x55000000);
			canvas.drawRect(systemBarRect, backgroundPaint);
			canvas.save();
			canvas.translate(systemBarIconPosition1.x, systemBarIconPosition1.y);
			systemBarIcon1.draw(canvas);
			canvas.restore();
			canvas.save();
			canvas.translate(systemBarIconPosition2.x, systemBarIconPosition2.y);
			systemBarIcon2.draw(canvas);
			canvas.restore();
			canvas.save();
			canvas.translate(systemBarIconPosition3.x, systemBarIconPosition3.y);
			systemBarIcon3.draw(canvas);
			canvas.restore();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		//debug code for layout
		DebugLog.verbose("CheckViewFlow", "onSizeChanged()");
		DebugLog.verbose("CheckViewFlow", "oldw = " + oldw + ", oldh = " + oldh);
		DebugLog.verbose("CheckViewFlow", "w = " + w + ", h = " + h);
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		//debug code for layout
		DebugLog.verbose(
			"CheckViewFlow",
			"onLayout()...changed = " + changed + ", [l, t, r, b] = " + l + ", " + t + ", " + r + ", " + b
		);
		super.onLayout(changed, l, t, r, b);
		float width		= r - l;
		float height	= b - t;
		Resources resources = getResources();
		int orientation = resources.getConfiguration().orientation;
		float statusBarHeight = ScreenUtil.getStatusBarHeight(resources) * 1.0f;
		float systemBarHeight = ScreenUtil.getNavigationBarHeight(resources, orientation);
		float wpWidth = 0, wpHeight = 0;
		horizontalOffset = 0;
		// Portrait compares against minHeight, landscape against the screen width read at
		// construction. When the view is shorter than that reference, the preview shrinks by
		// height/reference and is centered: width 1080, height 1600 and minHeight 2400 give
		// wpWidth 720, horizontalOffset 180, and a 72 px status bar becomes 48 px.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (height < minHeight) {
				wpHeight 			= height;
				wpWidth 			= (width * wpHeight) / minHeight;
				horizontalOffset 	= (width - wpWidth) * 0.5f;
				statusBarHeight 	= (statusBarHeight * wpHeight) / minHeight;
				systemBarHeight 	= (systemBarHeight * wpHeight) / minHeight;
			} else {
				wpWidth 	= width;
				wpHeight 	= height;
			}
		} else {
			if (height < screenWidth) {
				wpHeight	= height;
				wpWidth 	= (width * wpHeight) / screenWidth;
				horizontalOffset = (width - wpWidth) * 0.5f;
				statusBarHeight	= (statusBarHeight * wpHeight) / screenWidth;
				systemBarHeight = (systemBarHeight * wpHeight) / screenWidth;
			} else {
				wpWidth 	= width;
				wpHeight 	= height;
			}
		}
		
		//status bar
		if (statusBarRect == null) statusBarRect = new RectF();
		// Bar rectangles span the full view width, while the text and icons are placed relative to
		// the centered preview area.
		statusBarRect.set(0, 0, width, statusBarHeight);
		int statusIconSize = Math.round(statusBarHeight);
		
		//text label
		textPaint.setTextSize(statusBarHeight * 0.65f);
		float textWidth = textPaint.measureText(timeText);
		if (textPosition == null) textPosition = new PointF();
		// The text is center-aligned, so its center sits 0.7 text widths left of the preview's
		// right edge, leaving a 0.2-width margin; the baseline is at 73% of the bar height.
		textPosition.set(horizontalOffset + wpWidth - textWidth * 0.7f, statusBarHeight * 0.73f);
		
		if (statusBarIcon1 == null) {
			statusBarIcon1 = new DeleteIcon();
			statusBarIcon1.setScale(0.9f);
		}
		statusBarIcon1.setBounds(0, 0, statusIconSize, statusIconSize);
		if (statusBarIconPosition1 == null) statusBarIconPosition1 = new PointF();
		// This icon's right edge lands on the text's left edge (the right edge minus 1.2 text
		// widths), and the second icon sits one icon size further left.
		statusBarIconPosition1.set(
			horizontalOffset + wpWidth - textWidth * 1.2f - statusIconSize,
			0
		);
		if (statusBarIcon2 == null) {
			statusBarIcon2 = new WifiIcon();
			statusBarIcon2.setScale(0.9f);
		}
		statusBarIcon2.setBounds(0, 0, statusIconSize, statusIconSize);
		if (statusBarIconPosition2 == null) statusBarIconPosition2 = new PointF();
		statusBarIconPosition2.set(
			horizontalOffset + wpWidth - textWidth * 1.2f - statusIconSize * 2,
			0
		);
		
		//system bar
		if (systemBarRect == null) systemBarRect = new RectF();
		systemBarRect.set(0, height - systemBarHeight, width, height);
		int systemIconSize = Math.round(systemBarHeight);
		// cx is the preview center and dx is the gap between icons: icon 2 is centered on cx, icon
		// 1 ends dx before it and icon 3 starts dx after it. For example, a 720 px phone preview
		// gives dx 120.
		float cx = horizontalOffset + wpWidth * 0.5f, dx = wpWidth / (isPhone ? 6.0f : 8.0f);
		if (systemBarIcon1 == null) systemBarIcon1 = new UndoIcon();
		systemBarIcon1.setBounds(0, 0, systemIconSize, systemIconSize);
		if (systemBarIconPosition1 == null) systemBarIconPosition1 = new PointF();
		systemBarIconPosition1.set(cx - dx - systemIconSize * 1.5f, height - systemBarHeight);
		if (systemBarIcon2 == null) systemBarIcon2 = new HouseIcon();
		systemBarIcon2.setBounds(0, 0, systemIconSize, systemIconSize);
		if (systemBarIconPosition2 == null) systemBarIconPosition2 = new PointF();
		systemBarIconPosition2.set(cx - systemIconSize * 0.5f, height - systemBarHeight);
		if (systemBarIcon3 == null) systemBarIcon3 = new LayersIcon2();
		systemBarIcon3.setBounds(0, 0, systemIconSize, systemIconSize);
		if (systemBarIconPosition3 == null) systemBarIconPosition3 = new PointF();
		systemBarIconPosition3.set(cx + dx + systemIconSize * 0.5f, height - systemBarHeight);
	}

	/*
	 * Data
	 */
	public void setWithStatusBar(boolean value) {
		withStatusBar = value;
	}

	public void setWithSystemBar(boolean value) {
		withSystemBar = value;
	}

}
