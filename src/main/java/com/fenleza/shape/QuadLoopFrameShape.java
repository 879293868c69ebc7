/*
 * Builds a closed Android Path for a rectangular frame whose outline repeats a small cubic bump
 * followed by a curl and a long flat tail, and also an icon version of that border. createPath
 * scales everything from the shorter side and fits as many whole bump-curl-tail units on each edge
 * as it can. It stretches the tails so that every edge ends where its corner curve starts, and
 * walks the outline clockwise on screen from the top-left corner. The nested painter redraws its
 * reused path as an L-shaped strip with one curl on the top edge and one on the left edge, and
 * stores the inner rectangle in bounds.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * This class represents a frame shape whose border is a closed row of bumps and quad loops.
 * 
 */
public final class QuadLoopFrameShape extends PathShape{
	
	@Override
	public final int getKind(){
		return 125;
	}
	
	@Override
	public final Path createPath(int w, int h){
		// Every size comes from the shorter side, and padding ends up 0.0135 of it: for w=400,
		// h=300, offset=3 and padding=(7.5-3)*0.9=4.05.
		float neatW = (w >= h) ? h : w;
		float padR = 0.025f;
		float padding = neatW * padR;
		
		float offset = neatW * 0.01f;
		padding = (padding - offset)*0.9f;
		float offsetW = w - offset;
		float offsetH = h - offset;
		
		// Corner control values as multiples of padding; all four corners reuse them mirrored or
		// with x and y swapped, and ctrlX4 is where a corner meets the run of units.
		float ctrlX1 = 0.715f * padding;
		float ctrlX2 = 1.645f * padding;
		float ctrlX3 = 3.43f * padding;
		float ctrlX4 = 4.3f * padding;
		float ctrlY1 = -0.215f * padding;
		
		// A bump spans 2*padding with both controls at its midpoint on the outer line (ccY1 is
		// zero).
		float neatBumpLen = padding * 2;
		float ccLen1 = neatBumpLen * 0.5f;
		float ccLen2 = neatBumpLen*1.0f - ccLen1;
		float ccY1 = 0 * padding;
		
		// Horizontal distances within a curl: it lands quadRiseLen=2*padding after the bump, and
		// the next curve's first control reaches quadLoopLen=2.7*padding, past that landing point.
		float quadShortLen = 0.7f * padding;
		float quadBigDiffLen1 = 1.5f * padding;
		float quadBigDiffLen2 = 1.0f * padding;
		float quadBigDiffLen3 = 1.0f * padding;
		float quadRiseLen = quadBigDiffLen2 + quadBigDiffLen3;
		float quadLoopLen = quadRiseLen + quadShortLen;
		
		// Heights measured inward from the outer line. quadY1 lies outside it, and the curl lands
		// at quadY4, exactly padding depth (0.9+0.1). quadLoopY is slightly deeper, and quadY3 is
		// the height of the flat tail near the outer line.
		float quadY1 = -0.64f * padding;
		float quadY2 = 0.9f * padding;
		float quadY3 = 0.1f * padding;
		float quadY4 = quadY2 + quadY3;
		float quadLLen1 = 0.07f * padding;	
		float quadLoopY = quadY4 + quadLLen1;
		
		float waveWavePadding = 5.5f * padding;
		// The fixed part of a unit is a bump plus the curl's rise (4*padding); waveWavePadding
		// only sets the minimum tail used when counting units.
		float normalBumpLen = neatBumpLen + quadRiseLen;
		// one bump, one loop and the wave after it
		float wavePatternLen = normalBumpLen + waveWavePadding;
		float bumpOuterMargin = 2 * ctrlX4;
		// One extra bump is reserved for the end of the row before units are counted; the cast
		// truncates. For w=400, h=300: borderRowW=351.07, the unit length is 38.475, and
		// qrCount=9.
		float borderRowW = w - offset * 2 - bumpOuterMargin - neatBumpLen;
		int qrCount = (int)(borderRowW / wavePatternLen);
				
		float borderColH = h - offset * 2 - bumpOuterMargin - neatBumpLen;
		// For the same size, borderColH=251.07 gives qcCount=6.
		int qcCount = (int)(borderColH / wavePatternLen);
				
		// The tail length that lets qrCount units fill borderRowW exactly, so the final bump ends
		// at offsetW - ctrlX4: (351.07-145.8)/9=22.81. With a zero count this float division is
		// non-finite, but the loops then draw nothing and never read it.
		float wavePaddingXH = (borderRowW - normalBumpLen*qrCount) / qrCount;
		float wavePaddingYV = (borderColH - normalBumpLen*qcCount) / qcCount;
				
		// q1..q4 place the tail's controls and its end along the run measured from the bump's end.
		// q4XH is a whole unit minus its bump, 8.1+22.81=30.91 in the example, and is the step cpx
		// advances by.
		float q1XH = quadRiseLen + wavePaddingXH * 0.42000002f;
		float q2XH = quadRiseLen + wavePaddingXH * 0.68f;
		float q3XH = quadRiseLen + wavePaddingXH * 0.88f;
		float q4XH = quadRiseLen + wavePaddingXH;
		
		// The vertical versions use wavePaddingYV, because columns stretch their tails differently
		// from rows (25.65 for h=300).
		float q1YV = quadRiseLen + 0.42000002f * wavePaddingYV;
		float q2YV = quadRiseLen + 0.68f * wavePaddingYV;
		float q3YV = quadRiseLen + 0.88f * wavePaddingYV;
		float q4YV = quadRiseLen + wavePaddingYV;
		
		Path path = new Path();
		
		float startXY = offset + ctrlX1;
		path.moveTo(startXY, startXY);//up_left start point
		path.cubicTo(offset + ctrlX2, offset + ctrlY1, offset + ctrlX3, offset + ctrlY1, offset + ctrlX4, offset + padding);//up: curve
		
		// cpx moves only after a whole unit, so all the curl and tail points are measured from the
		// end of that unit's bump.
		float cpx = offset + ctrlX4; // x of the current point along the edge
		for (int i=0; i<qrCount; i++) {
			path.cubicTo(cpx + ccLen1, offset + ccY1, cpx + ccLen2, offset + ccY1, cpx + neatBumpLen, offset + padding);//up: cubic to above sub path
			cpx += neatBumpLen;
			// The controls reverse in x (1.5p, then 1p) and lie on opposite sides of the outer
			// line, which curls the curve before it lands at padding depth 2*padding along.
			path.cubicTo(cpx + quadBigDiffLen1, offset + quadY1, cpx + quadBigDiffLen2, offset + quadY2, cpx + quadRiseLen, offset + quadY4);
			// Leaves the curl with a control 0.7*padding past its landing point, then flattens
			// toward the outer line at quadY3.
			path.cubicTo(cpx + quadLoopLen, offset + quadLoopY,
					cpx + q1XH, offset + quadY3,
					cpx + q2XH, offset + quadY3);
			// The quad returns the tail to padding depth at q4XH, exactly where the next bump
			// begins.
			path.quadTo(cpx + q3XH, offset + quadY3, cpx + q4XH, offset + padding);
			cpx += q4XH;
		}
		path.cubicTo(cpx + ccLen1, offset + ccY1, cpx + ccLen2, offset + ccY1, cpx + neatBumpLen, offset + padding);//up_right point
		// The top-right corner mirrors the top-left one from offsetW, then turns down onto the
		// right edge.
		path.cubicTo(offsetW - ctrlX3, offset + ctrlY1, offsetW - ctrlX2, offset + ctrlY1, offsetW - ctrlX1, startXY);//right_up:curve
		path.cubicTo(offsetW - ctrlY1, offset + ctrlX2, offsetW - ctrlY1, offset + ctrlX3, offsetW - padding, offset + ctrlX4);
		
		float cpy = offset + ctrlX4; // y of the current point along the edge
		for (int i=0; i<qcCount; i++) {
			path.cubicTo(offsetW - ccY1, cpy + ccLen1, offsetW - ccY1, cpy + ccLen2, offsetW - padding, cpy + neatBumpLen);//right: cubic to right sub path
			cpy += neatBumpLen;
			// The top edge's heights become distances in from offsetW, and the YV tail values
			// replace the XH ones.
			path.cubicTo(offsetW - quadY1, cpy + quadBigDiffLen1, offsetW - quadY2, cpy + quadBigDiffLen2, offsetW - quadY4, cpy + quadRiseLen);
			path.cubicTo(offsetW - quadLoopY, cpy + quadLoopLen,
					offsetW - quadY3, cpy + q1YV,
					offsetW - quadY3, cpy + q2YV);
			path.quadTo(offsetW - quadY3, cpy + q3YV, offsetW - padding, cpy + q4YV);
			cpy += q4YV;
		}
		path.cubicTo(offsetW - ccY1, cpy + ccLen1, offsetW - ccY1, cpy + ccLen2, offsetW - padding, cpy + neatBumpLen);//right_bottom point
		
		path.cubicTo(offsetW - ctrlY1, offsetH - ctrlX3, offsetW - ctrlY1, offsetH - ctrlX2, offsetW - ctrlX1, offsetH - ctrlX1);//bottom_right:curve
		path.cubicTo(offsetW - ctrlX2, offsetH - ctrlY1, offsetW - ctrlX3, offsetH - ctrlY1, offsetW - ctrlX4, offsetH - padding);
		// The bottom and left edges mirror the top and right edges: they subtract from
		// offsetW/offsetH and walk back toward the start.
		cpx = offsetW - ctrlX4;
		for (int i=0; i<qrCount; i++) {
			path.cubicTo(cpx - ccLen1, offsetH - ccY1, cpx - ccLen2, offsetH - ccY1, cpx - neatBumpLen, offsetH - padding);//bottom_right: cubic to bottom sub path
			cpx -= neatBumpLen;
			path.cubicTo(cpx - quadBigDiffLen1, offsetH - quadY1, cpx - quadBigDiffLen2, offsetH - quadY2, cpx - quadRiseLen, offsetH - quadY4);
			path.cubicTo(cpx - quadLoopLen, offsetH - quadLoopY,
					cpx - q1XH, offsetH - quadY3,
					cpx - q2XH, offsetH - quadY3);
			path.quadTo(cpx - q3XH, offsetH - quadY3, cpx - q4XH, offsetH - padding);
			cpx -= q4XH;
		}
		path.cubicTo(cpx - ccLen1, offsetH - ccY1, cpx - ccLen2, offsetH - ccY1, cpx - neatBumpLen, offsetH - padding);//bottom_left point
		
		path.cubicTo(offset + ctrlX3, offsetH - ctrlY1, offset + ctrlX2, offsetH - ctrlY1, startXY, offsetH - ctrlX1);//left_bottom:curve
		path.cubicTo(offset + ctrlY1, offsetH - ctrlX2, offset + ctrlY1, offsetH - ctrlX3, offset + padding, offsetH - ctrlX4);
		cpy = offsetH - ctrlX4;
		for (int i=0; i<qcCount; i++) {
			path.cubicTo(offset + ccY1, cpy - ccLen1, offset + ccY1, cpy - ccLen2, offset + padding, cpy - neatBumpLen);//left: cubic to left sub path
			cpy -= neatBumpLen;
			path.cubicTo(offset + quadY1, cpy - quadBigDiffLen1, offset + quadY2, cpy - quadBigDiffLen2, offset + quadY4, cpy - quadRiseLen);
			path.cubicTo(offset + quadLoopY, cpy - quadLoopLen,
					offset + quadY3, cpy - q1YV,
					offset + quadY3, cpy - q2YV);
			path.quadTo(offset + quadY3, cpy - q3YV, offset + padding, cpy - q4YV);
			cpy -= q4YV;
		}
		path.cubicTo(offset + ccY1, cpy - ccLen1, offset + ccY1, cpy - ccLen2, offset + padding, cpy - neatBumpLen);
		
		// Returns to the moveTo point, so close() adds no visible segment.
		path.cubicTo(offset + ctrlY1, offset + ctrlX3, offset + ctrlY1, offset + ctrlX2, startXY, startXY);//left_up:curve
		
		path.close();
		
		return path;
	}
	
	@Override
	public final IconDrawable createPainter(){
		return new QuadLoopFrameTemplate();
	}
	
	@Override
	public final boolean isCurved(){
		return true;
	}
	
	@Override
	public final float getPaddingRatio(){
		return 0.025f;
	}
	
	/**
	 * Icon painter that draws only the top and left strips of the frame, joined at an inner
	 * corner, into the path and bounds fields it inherits.
	 */
	static final class QuadLoopFrameTemplate extends PathPainter{
		
		public QuadLoopFrameTemplate(){
		}
		
		@Override
		public final void updateShape(){
			// The icon fills a fixed square from 0.13 to 0.87 of iconSize. padding is the strip
			// width and stanPadding (0.05 of iconSize) scales the bumps and curl. For
			// iconSize=100: left=13, right=87, preR=preB=30.76, stanPadding=5.
			float padR = 0.13f;
			float left = iconSize * padR;
			float top = iconSize * padR;
			float right = iconSize * 0.87f;
			float bottom = 0.87f * iconSize;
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
			
			float quadShortLen = 0.7f * stanPadding;
			float quadBigDiffLen1 = 1.5f * stanPadding;
			float quadBigDiffLen2 = 1.0f * stanPadding;
			float quadBigDiffLen3 = 1.0f * stanPadding;
			float quadRiseLen = quadBigDiffLen2 + quadBigDiffLen3;
			float quadLoopLen = quadRiseLen + quadShortLen;
			
			float quadY1 = -0.64f * stanPadding;
			float quadY2 = 0.9f * stanPadding;
			float quadY3 = 0.1f * stanPadding;
			float quadY4 = quadY2 + quadY3;
			float quadLLen1 = 0.07f * stanPadding;
			float quadLoopY = quadY4 + quadLLen1;
			
			// the icon shows a single loop on the top edge and on the left edge
			float normalBumpLen = neatBumpLen + quadRiseLen;
			// The tail length left for one unit once the corner, the final bump and one bump+rise
			// are taken out: 74-21.5-10-20=22.5. This gives q4XH=32.5, so the top edge runs
			// 34.5→44.5→77→87.
			float wavePaddingXH = neatW - ctrlX4 - neatBumpLen - normalBumpLen;
			
			float q1XH = quadRiseLen + 0.42000002f * wavePaddingXH;
			float q2XH = quadRiseLen + 0.68f * wavePaddingXH;
			float q3XH = quadRiseLen + 0.88f * wavePaddingXH;
			float q4XH = quadRiseLen + wavePaddingXH;
			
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
			path.cubicTo(cpx + quadBigDiffLen1, top + quadY1, cpx + quadBigDiffLen2, top + quadY2, cpx + quadRiseLen, top + quadY4);
			path.cubicTo(cpx + quadLoopLen, top + quadLoopY,
					cpx + q1XH, top + quadY3,
					cpx + q2XH, top + quadY3);
			path.quadTo(cpx + q3XH, top + quadY3, cpx + q4XH, top + stanPadding);
			cpx += q4XH;
			// Ends at right itself; in exact arithmetic this equals cpx + neatBumpLen.
			path.cubicTo(cpx + ccLen1, top + ccY1, cpx + ccLen2, top + ccY1, right, top + stanPadding);//up_right point
			
			// inner corner of the frame
			path.lineTo(right, preB);
			path.lineTo(preR, preB);
			path.lineTo(preR, bottom);
			
			// The left strip's outer edge lies stanPadding in from left. The curl's landing x,
			// left + quadY4, is on the same line because quadY4 equals stanPadding.
			float edgeX = left + stanPadding;
			path.lineTo(edgeX, bottom);
			// The left edge reuses the XH lengths because the icon square is equal in both
			// directions. For iconSize=100 it climbs 87→77→44.5→34.5 and ends at top + ctrlX4,
			// where the corner curve starts.
			float cpy = bottom - neatBumpLen; // y of the current point along the left edge
			path.cubicTo(left + ccY1, bottom - ccLen1, left + ccY1, bottom - ccLen2, edgeX, cpy);//left: cubic to left sub path
			path.cubicTo(left + quadY1, cpy - quadBigDiffLen1, left + quadY2, cpy - quadBigDiffLen2, left + quadY4, cpy - quadRiseLen);
			path.cubicTo(left + quadLoopY, cpy - quadLoopLen,
					left + quadY3, cpy - q1XH,
					left + quadY3, cpy - q2XH);
			path.quadTo(left + quadY3, cpy - q3XH, edgeX, cpy - q4XH);
			cpy -= q4XH;
			path.cubicTo(left + ccY1, cpy - ccLen1, left + ccY1, cpy - ccLen2, edgeX, cpy - neatBumpLen);
			
			path.cubicTo(left + ctrlY1, top + ctrlX3, left + ctrlY1, top + ctrlX2, startX, startY);//left_up:curve
			
			path.close();		
			
			if (bounds == null)
				bounds = new RectF();
			// bounds is the inner rectangle enclosed by the L-shaped strip.
			bounds.set(preR, preB, right, bottom);
			
		}
	};
}
