/*
 * Builds a closed, clockwise scalloped outline that fills a width-by-height box, and also supplies
 * a fixed-size icon form of the same outline. createPath walks the top, right, bottom and left
 * edges, each starting where the previous one ended, and closes at the top-left start point.
 * Corner scallops use offsets from the shorter side, while the bump at each edge's middle is
 * placed from that edge's own length. The nested painter reuses its path and bounds and redraws
 * them from fixed fractions of iconSize.
 */
package com.fenleza.shape;

import android.graphics.Path;
import android.graphics.RectF;
import com.fenleza.common.icons.IconDrawable;

/**
 * Class for creating a custom circle shape
 */
public final class ScallopedCircleShape extends PathShape {
    
    @Override
    public final Path createPath(int width, int height) {
        // Offsets taken from the shorter side are applied on both axes, which keeps the corner
        // scallops symmetric when width and height differ.
        float minLen = width > height ? height : width;
        // p is a 1% inset and width1 and height1 are the far edges; p + p, twice the inset, serves
        // as an anchor depth just inside each edge. For a 200 by 200 box, p is 2 and width1 is
        // 198.
        float p = minLen * 0.01F;
        float width1 = width - p;
        float height1 = height - p;
        // At minLen 200 the offsets are w1 3, h1 8, diff2 -6, h2 -3, w3 16, h3 14, w4 24 and h4
        // 22. Each is used on both axes, and the negative diff2 and h2 put control points beyond
        // the padded edge.
        float w1 = minLen * 0.015F;
        float h1 = minLen * 0.04F;
        float diff2 = minLen * -0.03F;
        float h2 = minLen * -0.015F;
        float w3 = minLen * 0.08F;
        float h3 = minLen * 0.07F;
        float w4 = minLen * 0.12F;
        float h4 = minLen * 0.11F;
        
        float x0 = width * 0.5F;
        float y0 = height * 0.5F;
        
        Path path = new Path();
        // Starts at the top-left corner point, which is (5, 5) for a 200 box; the final left-edge
        // curve returns here.
        path.moveTo(p + w1, p + w1);
        
        // top edge, with a bump at its middle
        path.quadTo(p + h3, p + p, p + w4, p + h1);
        // The control point at p+diff2 lies outside the edge, so this curve bows outward between
        // two anchors at depth p+h1. For a 200 box it runs from (26, 10) to (56, 10) with its
        // control at (24, -4).
        path.quadTo(p + h4, p + diff2, x0 - width * 0.22F, p + h1);
        path.cubicTo(x0 - width * 0.175F, p + h1, x0 - width * 0.13F, p + h2, x0 - width * 0.09F, p + p);
        // The middle anchor (x0, p) is the only top-edge anchor on the padding line. Its
        // neighbouring control points mirror each other about x0 at depth p+w3, so the edge meets
        // at a point there rather than passing smoothly. For a 200 box the controls are (80, 18)
        // and (120, 18) around (100, 2).
        path.cubicTo(x0 - width * 0.145F, p + w1, x0 - width * 0.1F, p + w3, x0, p);
        path.cubicTo(x0 + width * 0.1F, p + w3, x0 + width * 0.145F, p + w1, x0 + width * 0.09F, p + p);
        path.cubicTo(x0 + width * 0.13F, p + h2, x0 + width * 0.175F, p + h1, x0 + width * 0.22F, p + h1);
        path.quadTo(width1 - h4, p + diff2, width1 - w4, p + h1);
        // Mirrors the first top curve about x0 and ends at the top-right point (width1-w1, p+w1),
        // where the right edge begins.
        path.quadTo(width1 - h3, p + p, width1 - w1, p + w1);
        
        // right edge
        path.quadTo(width1 - p, p + h3, width1 - h1, p + w4);
        // The right edge repeats the top-edge pattern with x and y swapped, measured in from
        // width1 and running downward; its middle bump is placed by height, so it follows the
        // box's height.
        path.quadTo(width1 - diff2, p + h4, width1 - h1, y0 - height * 0.22F);
        path.cubicTo(width1 - h1, y0 - height * 0.175F, width1 - h2, y0 - height * 0.13F, width1 - p, y0 - height * 0.09F);
        // The right middle anchor (width1, y0) is this edge's only anchor on the padding line.
        path.cubicTo(width1 - w1, y0 - height * 0.145F, width1 - w3, y0 - height * 0.1F, width1, y0);
        path.cubicTo(width1 - w3, y0 + height * 0.1F, width1 - w1, y0 + height * 0.145F, width1 - p, y0 + height * 0.09F);
        path.cubicTo(width1 - h2, y0 + height * 0.13F, width1 - h1, y0 + height * 0.175F, width1 - h1, y0 + height * 0.22F);
        path.quadTo(width1 - diff2, height1 - h4, width1 - h1, height1 - w4);
        path.quadTo(width1 - p, height1 - h3, width1 - w1, height1 - w1);
        
        // bottom edge
        path.quadTo(width1 - h3, height1 - p, width1 - w4, height1 - h1);
        // The bottom edge reflects the top edge through the centre and runs right to left, keeping
        // one winding direction.
        path.quadTo(width1 - h4, height1 - diff2, x0 + width * 0.22F, height1 - h1);
        path.cubicTo(x0 + width * 0.175F, height1 - h1, x0 + width * 0.13F, height1 - h2, x0 + width * 0.09F, height1 - p);
        path.cubicTo(x0 + width * 0.145F, height1 - w1, x0 + width * 0.1F, height1 - w3, x0, height1);
        path.cubicTo(x0 - width * 0.1F, height1 - w3, x0 - width * 0.145F, height1 - w1, x0 - width * 0.09F, height1 - p);
        path.cubicTo(x0 - width * 0.13F, height1 - h2, x0 - width * 0.175F, height1 - h1, x0 - width * 0.22F, height1 - h1);
        path.quadTo(p + h4, height1 - diff2, p + w4, height1 - h1);
        path.quadTo(p + h3, height1 - p, p + w1, height1 - w1);
        
        // left edge
        path.quadTo(p + p, height1 - h3, p + h1, height1 - w4);
        // The left edge runs upward, measured in from p, and its last curve ends on the start
        // point.
        path.quadTo(p + diff2, height1 - h4, p + h1, y0 + height * 0.22F);
        path.cubicTo(p + h1, y0 + height * 0.175F, p + h2, y0 + height * 0.13F, p + p, y0 + height * 0.09F);
        path.cubicTo(p + w1, y0 + height * 0.145F, p + w3, y0 + height * 0.1F, p, y0);
        path.cubicTo(p + w3, y0 - height * 0.1F, p + w1, y0 - height * 0.145F, p + p, y0 - height * 0.09F);
        path.cubicTo(p + h2, y0 - height * 0.13F, p + h1, y0 - height * 0.175F, p + h1, y0 - height * 0.22F);
        path.quadTo(p + diff2, p + h4, p + h1, p + w4);
        path.quadTo(p + p, p + h3, p + w1, p + w1);
        
        path.close();
        
        return path;
    }
    
    @Override
    public final IconDrawable createPainter() {
        return new ScallopedCircleIcon();
    }
    
    @Override
    public final int getKind() {
        // A fixed kind code, one below the 212 returned by BurstStarShape.
        return 211;
    }
    
    @Override
    public final boolean isCurved() {
        // Both this shape and BurstStarShape report true, and both outlines here are built only
        // from quadratic and cubic curves.
        return true;
    }
    
    @Override
    public final float getPaddingRatio() {
        // The same ratio that BurstStarShape returns.
        return 0.055F;
    }
    
    static final class ScallopedCircleIcon extends PathShape.PathPainter {
    	public ScallopedCircleIcon() {
    		super();
    	}
    	
        @Override
        public final void updateShape() {
            // The path and bounds are created once and reused; reset drops the previous contour
            // before it is rebuilt at the current iconSize.
            path = (path != null ? path : new Path());
            path.reset();
            
            // Coordinates are fixed fractions of iconSize, roughly mirrored about 0.5, and are not
            // computed by createPath; the outline starts and ends at 0.131 of iconSize on both
            // axes.
            path.moveTo(iconSize*0.131F, iconSize*0.131F);
            
            path.quadTo(iconSize*0.175F,iconSize*0.128F,  iconSize*0.207F, iconSize*0.151F);
            
            path.quadTo(iconSize*0.199F,iconSize*0.096F,  iconSize*0.31F, iconSize*0.156F);
            
            path.cubicTo(iconSize*0.349F,iconSize*0.144F,  iconSize*0.377F, iconSize*0.1F,  iconSize*0.416F, iconSize*0.119F);
            // The top-middle anchor lies at 0.112 of iconSize, the outermost anchor of the top
            // edge. The right, bottom and left middle anchors sit at 0.888, 0.888 and 0.112 on
            // their own axes.
            path.cubicTo(iconSize*0.381F,iconSize*0.124F,  iconSize*0.386F, iconSize*0.215F,  iconSize*0.5F, iconSize*0.112F);
            path.cubicTo(0.614F*iconSize,0.215F*iconSize,  0.619F*iconSize, 0.124F*iconSize,  0.584F*iconSize, iconSize*0.119F);
            path.cubicTo(iconSize*0.623F,iconSize*0.1F,  iconSize*0.651F, iconSize*0.144F,  iconSize*0.69F, iconSize*0.156F);
            
            path.quadTo(iconSize*0.801F,iconSize*0.096F,  iconSize*0.793F, iconSize*0.151F);
            
            path.quadTo(iconSize*0.825F,iconSize*0.128F,  iconSize*0.869F, iconSize*0.131F);
            path.quadTo(iconSize*0.872F,iconSize*0.175F,  iconSize*0.849F, iconSize*0.207F);
            
            path.quadTo(iconSize*0.904F,iconSize*0.199F,  iconSize*0.844F, iconSize*0.31F);
            
            path.cubicTo(iconSize*0.856F,iconSize*0.349F,  iconSize*0.9F, iconSize*0.377F,  iconSize*0.881F, iconSize*0.416F);
            path.cubicTo(iconSize*0.876F,iconSize*0.381F,  iconSize*0.785F, iconSize*0.386F,  iconSize*0.888F, iconSize*0.5F);
            path.cubicTo(iconSize*0.785F,iconSize*0.614F,  iconSize*0.876F, iconSize*0.619F,  iconSize*0.881F, iconSize*0.584F);
            path.cubicTo(iconSize*0.9F,iconSize*0.623F,  iconSize*0.856F, iconSize*0.651F,  iconSize*0.844F, iconSize*0.69F);
            
            path.quadTo(iconSize*0.904F,iconSize*0.801F,  iconSize*0.849F, iconSize*0.793F);
            
            path.quadTo(iconSize*0.872F,iconSize*0.825F,  iconSize*0.869F, iconSize*0.869F);
            
            path.quadTo(iconSize*0.825F,iconSize*0.872F,  iconSize*0.793F, iconSize*0.849F);
            path.quadTo(iconSize*0.801F,iconSize*0.904F,  iconSize*0.69F, iconSize*0.844F);
            
            path.cubicTo(iconSize*0.651F,iconSize*0.856F,  iconSize*0.623F, iconSize*0.9F,  iconSize*0.584F, iconSize*0.881F);
            path.cubicTo(iconSize*0.619F,iconSize*0.876F,  iconSize*0.614F, iconSize*0.785F,  iconSize*0.5F, iconSize*0.888F);
            path.cubicTo(iconSize*0.386F,iconSize*0.785F,  iconSize*0.381F, iconSize*0.876F,  iconSize*0.416F, iconSize*0.881F);
            path.cubicTo(iconSize*0.377F,iconSize*0.9F,  iconSize*0.349F, iconSize*0.856F,  iconSize*0.31F, iconSize*0.844F);
            
            path.quadTo(iconSize*0.199F,iconSize*0.904F,  iconSize*0.207F, iconSize*0.849F);
            path.quadTo(iconSize*0.175F,iconSize*0.872F,  iconSize*0.131F, iconSize*0.869F);
            path.quadTo(iconSize*0.128F,iconSize*0.825F,  iconSize*0.151F, iconSize*0.793F);
            
            path.quadTo(iconSize*0.096F,iconSize*0.801F,  iconSize*0.156F, iconSize*0.69F);
            
            path.cubicTo(iconSize*0.144F,iconSize*0.651F,  iconSize*0.1F, iconSize*0.623F,  iconSize*0.119F, iconSize*0.584F);
            path.cubicTo(iconSize*0.124F,iconSize*0.619F,  iconSize*0.215F, iconSize*0.614F,  iconSize*0.112F, iconSize*0.5F);
            path.cubicTo(iconSize*0.215F,iconSize*0.386F,  iconSize*0.124F, iconSize*0.381F,  iconSize*0.119F, iconSize*0.416F);
            path.cubicTo(iconSize*0.1F,iconSize*0.377F,  iconSize*0.144F, iconSize*0.349F,  iconSize*0.156F, iconSize*0.31F);
            
            path.quadTo(iconSize*0.096F,iconSize*0.199F,  iconSize*0.151F, iconSize*0.207F);
            path.quadTo(iconSize*0.128F,iconSize*0.175F,  iconSize*0.131F, iconSize*0.131F);
            
            path.close();
            
            bounds = bounds != null ? bounds : new RectF();
            // The same centred square as the star icon, from 24.5% to 75.5% of iconSize.
            bounds.set(   iconSize*0.245F,    iconSize*0.245F,   iconSize*0.755F,  iconSize*0.755F  );
        }
    }
}
