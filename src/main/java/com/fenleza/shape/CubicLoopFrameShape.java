/*
 * Builds a closed Android Path for a rectangular frame whose outline alternates small cubic bumps
 * with longer two-part waves, and also a small icon version of that border. createPath scales
 * every size from the shorter side and counts how many bump-and-wave units fit on the horizontal
 * and vertical edges. It then stretches the waves so that each edge ends exactly where its corner
 * curve begins, and walks the outline clockwise on screen from the top-left corner. The nested
 * painter rebuilds a reused path as an L-shaped strip with one wave on the top edge and one on the
 * left edge, and stores the inner rectangle in bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * This class represents a frame shape whose border is a closed row of cubic bumps and waves.
 * 
 */

public final class CubicLoopFrameShape extends PathShape{
	
	@Override
	public final int getKind(){
		return 124;
	}
	
	@Override
	public final Path createPath(int w, int h){
		// Every size scales with the shorter side, so the bumps keep their shape at any aspect
		// ratio; for w=400, h=300 this is 300.
		float neatW = (w >= h) ? h : w;
		float padR = 0.025f;
		float padding = neatW * padR;
		
		// offset insets the whole outline from the view edge, and padding becomes 0.9 of what is
		// left, i.e. 0.0135 of the shorter side: with neatW=300, offset=3 and
		// padding=(7.5-3)*0.9=4.05.
		float offset = neatW * 0.01f;
		padding = (padding - offset)*0.9f;
		float offsetW = w - offset;
		float offsetH = h - offset;
		
		// Corner control values as multiples of padding; all four corners reuse them with x and y
		// swapped or mirrored, and ctrlX4 is where a corner meets the run of bumps on both axes.
		float ctrlX1 = 0.715f * padding;
		float ctrlX2 = 1.645f * padding;
		float ctrlX3 = 3.43f * padding;
		float ctrlX4 = 4.3f * padding;
		float ctrlY1 = -0.215f * padding;
		
		// A bump spans 2*padding, and both of its controls sit at its midpoint on the outer line
		// (ccY1 is zero), while its endpoints sit at padding depth.
		float neatBumpLen = padding * 2;
		float ccLen1 = neatBumpLen * 0.5f;
		float ccLen2 = neatBumpLen*1.0f - ccLen1;
		float ccY1 = 0 * padding;
		// quadY1 lies outside the outer line and quadY2 inside it; these are the control heights
		// of the two halves of each wave.
		float quadY1 = -0.285f * padding;
		float quadY2 = 0.215f * padding;
		
		// one bump followed by one wave
		float wavePatternLen = neatBumpLen + padding * 7.4f;
		// Each edge gives up ctrlX4 at both ends to its corner curves.
		float bumpOuterMargin = 2 * ctrlX4;
		float borderRowW = w - offset * 2 - bumpOuterMargin;
		// Counts the full bump+wave units that fit after one bump is reserved for the end of the
		// row; the cast truncates. For w=400, h=300: borderRowW=359.17 and
		// qrCount=(int)(351.07/38.07)=9.
		int qrCount = (int)((borderRowW - neatBumpLen) / wavePatternLen);
				
		float borderColH = h - offset * 2 - bumpOuterMargin;
		// For the same size, borderColH=259.17 gives qcCount=(int)(251.07/38.07)=6.
		int qcCount = (int)((borderColH - neatBumpLen) / wavePatternLen);
				
		// Spreads the leftover length over the waves so that qrCount+1 bumps and qrCount waves
		// fill borderRowW exactly, which puts the last bump's end at offsetW - ctrlX4, where the
		// right corner starts: (359.17-81)/9=30.91. With a zero count this float division is
		// non-finite, but the matching loop then draws nothing and never reads it.
		float wavePaddingXH = (borderRowW - (qrCount + 1) * neatBumpLen) / qrCount;
		float wavePaddingYV = (borderColH - (qcCount + 1) * neatBumpLen) / qcCount;
		
		// each wave is a dip followed by a rise, split 5 : 2.4
		float dipLenXH = wavePaddingXH * 5 / 7.4f;
		float riseLenXH = wavePaddingXH - dipLenXH;
		// Controls sit at 0.3 and 0.7 of the dip and at 0.25 and 0.75 of the rise, so each curve
		// is symmetric along its run.
		float dipCc1XH = dipLenXH * 0.3f;
		float riseCc1XH = riseLenXH * 0.25f;
		float dipCc2XH = dipLenXH - dipCc1XH;
		float riseCc2XH = riseLenXH - riseCc1XH;
		
		float dipLenYV = 5 * wavePaddingYV / 7.4f;
		float riseLenYV = wavePaddingYV - dipLenYV;
		float dipCc1YV = 0.3f * dipLenYV;
		float riseCc1YV = 0.25f * riseLenYV;
		float dipCc2YV = dipLenYV - dipCc1YV;
		float riseCc2YV = riseLenYV - riseCc1YV;
		
		Path path = new Path();
		
		// The outline starts on the top-left corner's diagonal, and the last curve returns to this
		// exact point.
		float startXY = offset + ctrlX1;
		path.moveTo(startXY, startXY);//up_left start point
		path.cubicTo(offset + ctrlX2, offset + ctrlY1, offset + ctrlX3, offset + ctrlY1, offset + ctrlX4, offset + padding);//up: curve
		
		// cpx advances by exactly the length of each segment, so every cubicTo starts where the
		// previous one ended.
		float cpx = offset + ctrlX4; // x of the current point along the edge
		for (int i=0; i<qrCount; i++) {
			path.cubicTo(cpx + ccLen1, offset + ccY1, cpx + ccLen2, offset + ccY1, cpx + neatBumpLen, offset + padding);//up: cubic to above sub path
			cpx += neatBumpLen;
			// The dip's controls lie outside the outer line at quadY1 and the rise's controls
			// inside it at quadY2; both curves end back at padding depth.
			path.cubicTo(cpx + dipCc1XH, offset + quadY1, cpx + dipCc2XH, offset + quadY1, cpx + dipLenXH, offset + padding);
			cpx += dipLenXH;
			path.cubicTo(cpx + riseCc1XH, offset + quadY2, cpx + riseCc2XH, offset + quadY2, cpx + riseLenXH, offset + padding);
			cpx += riseLenXH;
		}
		path.cubicTo(cpx + ccLen1, offset + ccY1, cpx + ccLen2, offset + ccY1, cpx + neatBumpLen, offset + padding);//up_right point
		// The top-right corner mirrors the top-left one, measured from offsetW; the next curve
		// turns onto the right edge with the roles of x and y swapped.
		path.cubicTo(offsetW - ctrlX3, offset + ctrlY1, offsetW - ctrlX2, offset + ctrlY1, offsetW - ctrlX1, startXY);//right_up:curve
		path.cubicTo(offsetW - ctrlY1, offset + ctrlX2, offsetW - ctrlY1, offset + ctrlX3, offsetW - padding, offset + ctrlX4);
		
		float cpy = offset + ctrlX4; // y of the current point along the edge
		for (int i=0; i<qcCount; i++) {
			// The top edge's heights become distances in from offsetW, and the YV lengths replace
			// the XH ones because rows and columns stretch their waves by different amounts (33.75
			// versus 30.91 in the example).
			path.cubicTo(offsetW - ccY1, cpy + ccLen1, offsetW - ccY1, cpy + ccLen2, offsetW - padding, cpy + neatBumpLen);//right: cubic to right sub path
			cpy += neatBumpLen;
			path.cubicTo(offsetW - quadY1, cpy + dipCc1YV, offsetW - quadY1, cpy + dipCc2YV, offsetW - padding, cpy + dipLenYV);
			cpy += dipLenYV;
			path.cubicTo(offsetW - quadY2, cpy + riseCc1YV, offsetW - quadY2, cpy + riseCc2YV, offsetW - padding, cpy + riseLenYV);
			cpy += riseLenYV;
		}
		path.cubicTo(offsetW - ccY1, cpy + ccLen1, offsetW - ccY1, cpy + ccLen2, offsetW - padding, cpy + neatBumpLen);//right_bottom point
		
		path.cubicTo(offsetW - ctrlY1, offsetH - ctrlX3, offsetW - ctrlY1, offsetH - ctrlX2, offsetW - ctrlX1, offsetH - ctrlX1);//bottom_right:curve
		path.cubicTo(offsetW - ctrlX2, offsetH - ctrlY1, offsetW - ctrlX3, offsetH - ctrlY1, offsetW - ctrlX4, offsetH - padding);
		// The bottom and left edges mirror the top and right edges: they subtract from
		// offsetW/offsetH and walk back, right to left, then bottom to top.
		cpx = offsetW - ctrlX4;
		for (int i=0; i<qrCount; i++) {
			path.cubicTo(cpx - ccLen1, offsetH - ccY1, cpx - ccLen2, offsetH - ccY1, cpx - neatBumpLen, offsetH - padding);//bottom_right: cubic to bottom sub path
			cpx -= neatBumpLen;
			path.cubicTo(cpx - dipCc1XH, offsetH - quadY1, cpx - dipCc2XH, offsetH - quadY1, cpx - dipLenXH, offsetH - padding);
			cpx -= dipLenXH;
			path.cubicTo(cpx - riseCc1XH, offsetH - quadY2, cpx - riseCc2XH, offsetH - quadY2, cpx - riseLenXH, offsetH - padding);
			cpx -= riseLenXH;
		}
		path.cubicTo(cpx - ccLen1, offsetH - ccY1, cpx - ccLen2, offsetH - ccY1, cpx - neatBumpLen, offsetH - padding);//bottom_left point
		
		path.cubicTo(offset + ctrlX3, offsetH - ctrlY1, offset + ctrlX2, offsetH - ctrlY1, startXY, offsetH - ctrlX1);//left_bottom:curve
		path.cubicTo(offset + ctrlY1, offsetH - ctrlX2, offset + ctrlY1, offsetH - ctrlX3, offset + padding, offsetH - ctrlX4);
		cpy = offsetH - ctrlX4;
		for (int i=0; i<qcCount; i++) {
			path.cubicTo(offset + ccY1, cpy - ccLen1, offset + ccY1, cpy - ccLen2, offset + padding, cpy - neatBumpLen);//left: cubic to left sub path
			cpy -= neatBumpLen;
			path.cubicTo(offset + quadY1, cpy - dipCc1YV, offset + quadY1, cpy - dipCc2YV, offset + padding, cpy - dipLenYV);
			cpy -= dipLenYV;
			path.cubicTo(offset + quadY2, cpy - riseCc1YV, offset + quadY2, cpy - riseCc2YV, offset + padding, cpy - riseLenYV);
			cpy -= riseLenYV;
		}
		path.cubicTo(offset + ccY1, cpy - ccLen1, offset + ccY1, cpy - ccLen2, offset + padding, cpy - neatBumpLen);
		
		// Ends on the moveTo point, so close() adds no visible segment.
		path.cubicTo(offset + ctrlY1, offset + ctrlX3, offset + ctrlY1, offset + ctrlX2, startXY, startXY);//left_up:curve
		
		path.close();
		
		return path;
	}
	
	@Override
	public final IconDrawable createPainter(){
		return new CubicLoopFrameTemplate();
	}
	
	@Override
	public final boolean isCurved(){
		return true;
	}
	
	@Override
	public final float getPaddingRatio(){
		// Same ratio as padR in createPath.
		return 0.025f;
	}
	
	/**
	 * Icon painter that draws only the top and left strips of the frame, joined at an inner
	 * corner, into the path and bounds fields it inherits.
	 */
	static final class CubicLoopFrameTemplate extends PathPainter{
		
		public CubicLoopFrameTemplate(){
		}
		
		@Override
		public final void updateShape(){
			// The icon fills a fixed square from 0.13 to 0.87 of iconSize. padding is the strip
			// width, 0.24 of that square, and stanPadding, 0.05 of iconSize, scales the bumps. For
			// iconSize=100: left=13, right=87, preR=preB=30.76, stanPadding=5.
			float padR = 0.13f;
			float left = iconSize * padR;
			float top = iconSize * padR;
			float right = iconSize * 0.87f;
			float bottom = iconSize * 0.87f;
			float neatW = right - left;
			float padding = neatW * 0.24f;
			float preR = left + padding;
			float preB = top + padding;
			
			float stanPadding = iconSize * 0.05f;
			
			float ctrlX1 = 0.715f * stanPadding;
			float ctrlX2 = 1.645f * stanPadding;
			float ctrlX3 = 3.43f * stanPadding;
			float ctrlX4 = 4.3f * stanPadding;
			float ctrlY1 = -0.215f * stanPadding;
			
			float neatBumpLen = stanPadding * 2;
			float ccLen1 = neatBumpLen * 0.5f;
			float ccLen2 = neatBumpLen*1.0f - ccLen1;
			float ccY1 = 0 * stanPadding;
			float quadY1 = -0.285f * stanPadding;
			float quadY2 = 0.215f * stanPadding;
			
			// the icon shows a single wave on the top edge and on the left edge
			float wavePaddingXH = neatW - ctrlX4 - 2 * neatBumpLen;
			float dipLenXH = 5 * wavePaddingXH / 7.4f;
			float riseLenXH = wavePaddingXH - dipLenXH;
			float dipCc1XH = 0.3f * dipLenXH;
			float riseCc1XH = 0.25f * riseLenXH;
			float dipCc2XH = dipLenXH - dipCc1XH;
			float riseCc2XH = riseLenXH - riseCc1XH;
			
			// The path is reused across calls and cleared rather than reallocated.
			if (path == null)
				path = new Path();
			else
				path.reset();
			
			float startX = left + ctrlX1;
			float startY = top + ctrlX1;
			path.moveTo(startX, startY);//up_left start point
			path.cubicTo(left + ctrlX2, top + ctrlY1, left + ctrlX3, top + ctrlY1, left + ctrlX4, top + stanPadding);//up: curve
			
			float cpx = left + ctrlX4; // x of the current point along the top edge
			path.cubicTo(cpx + ccLen1, top + ccY1, cpx + ccLen2, top + ccY1, cpx + neatBumpLen, top + stanPadding);//up: cubic to above sub path
			cpx += neatBumpLen;
			path.cubicTo(cpx + dipCc1XH, top + quadY1, cpx + dipCc2XH, top + quadY1, cpx + dipLenXH, top + stanPadding);
			cpx += dipLenXH;
			path.cubicTo(cpx + riseCc1XH, top + quadY2, cpx + riseCc2XH, top + quadY2, cpx + riseLenXH, top + stanPadding);
			cpx += riseLenXH;
			path.cubicTo(cpx + ccLen1, top + ccY1, cpx + ccLen2, top + ccY1, cpx + neatBumpLen, top + stanPadding);//up_right point
			
			// inner corner of the frame
			path.lineTo(right, preB);
			path.lineTo(preR, preB);
			path.lineTo(preR, bottom);
			
			// The left strip's outer edge lies stanPadding in from left, matching the top edge's
			// endpoints at top + stanPadding.
			float edgeX = left + stanPadding;
			path.lineTo(edgeX, bottom);
			// The left edge reuses the XH lengths because the icon square is equal in both
			// directions. It climbs 87→77→55.04→44.5→34.5 for iconSize=100 and ends at top +
			// ctrlX4, where the corner curve starts.
			float cpy = bottom - neatBumpLen; // y of the current point along the left edge
			path.cubicTo(left + ccY1, bottom - ccLen1, left + ccY1, bottom - ccLen2, edgeX, cpy);//left: cubic to left sub path
			path.cubicTo(left + quadY1, cpy - dipCc1XH, left + quadY1, cpy - dipCc2XH, edgeX, cpy - dipLenXH);
			cpy -= dipLenXH;
			path.cubicTo(left + quadY2, cpy - riseCc1XH, left + quadY2, cpy - riseCc2XH, edgeX, cpy - riseLenXH);
			cpy -= riseLenXH;
			path.cubicTo(left + ccY1, cpy - ccLen1, left + ccY1, cpy - ccLen2, edgeX, cpy - neatBumpLen);
			
			path.cubicTo(left + ctrlY1, top + ctrlX3, left + ctrlY1, top + ctrlX2, startX, startY);//left_up:curve
			
			path.close();		
			
			if (bounds == null)
				bounds = new RectF();
			// bounds is the inner rectangle enclosed by the L-shaped strip, from the inner corner
			// to the square's far edges.
			bounds.set(preR, preB, right, bottom);
		}
	};
}
