/*
 * Holds a Path that updatePath rebuilds into one of seven outlines around the origin, chosen by
 * shapeType and sized by size times a scale derived from level. setLevel must be called before
 * updatePath for types 2 to 7. scale starts at 0, which would collapse those outlines to a point.
 */
package com.fenleza.graphics.shape;

import android.graphics.Path;

public final class FrameShape
{
    /**
     * THE PATH
     */
    public Path  path      = null;
    public int   level     = 0;
    public int   shapeType = 0;

    public float opacity;
    //size factor derived from the level
    private float scale;

    public final void setLevel(int level)
    {
        this.level = level;
        // Each level adds 2%: level 5 gives scale 1.1, so a type 2 circle with size 10 gets radius
        // 10 * 1.2 * 1.1 = 13.2.
        this.scale = 1f + level * 0.02f;
    }

    public final void updatePath(float size)
    {
        if (path == null) path = new Path();
        // reset clears the contours from the previous call, so repeated updates reuse one Path
        // without piling up outlines. A shapeType of 0 or above 7 leaves the path empty.
        path.reset();
        switch (shapeType)
        {
            case 1://circle, not scaled by the level
                path.addCircle(0, 0, size * 0.5f, Path.Direction.CW);
                break;

            case 2://circle
                path.addCircle(0, 0, size * 1.2f * scale, Path.Direction.CW);
                break;

            case 3://diamond
                // For size 10 and scale 1 the diamond spans 54 units vertically and 30
                // horizontally.
                path.moveTo(0, -2.7f * size * scale);
                path.lineTo(1.5f * size * scale, 0);
                path.lineTo(0, 2.7f * size * scale);
                path.lineTo(-1.5f * size * scale, 0);
                path.close();
                break;

            case 4:
	            // Arrowhead with its tip at y = -3 * size, which points up on Android's y-down
	            // canvas, and a notch at the origin between two wings at y = size.
	            path.moveTo(0      ,  0     );
	            path.lineTo(size * 2f * scale,  size * scale);
	            path.lineTo(0      ,  size * -3f * scale);
	            path.lineTo(size * -2f * scale,  size * scale);
	            path.close();
                break;

            case 5://triangle
	            path.moveTo(0      ,  0     );
	            path.lineTo(size * 2f * scale,  0     );
	            path.lineTo(0      ,  size * -3f * scale);
	            path.lineTo(size * -2f * scale,  0     );
	            path.close();
                break;

			case 6:
				path.moveTo(0      ,  0       );
				path.lineTo(size * 2.4f * scale,  size * 2.4f * scale);
				path.lineTo(size * 2.4f * scale,  size * 1.2f * scale);
				path.lineTo(0      ,  size * -2f * scale);
				path.lineTo(size * -2.4f * scale,  size * 1.2f * scale);
				path.lineTo(size * -2.4f * scale,  size * 2.4f * scale);
				path.close();
				break;

            case 7://two stacked parts
	            path.moveTo(0      ,  0     );
	            path.lineTo(size * 2.6f * scale,  size * 1.9f * scale);
	            path.lineTo(size * 2.6f * scale,  size * 1.2f * scale);
	            path.lineTo(0      ,  size * -1.4f * scale);
	            path.lineTo(size * -2.6f * scale,  size * 1.2f * scale);
	            path.lineTo(size * -2.6f * scale,  size * 1.9f * scale);
	            path.close();
	            // A second closed contour in the same Path, with its tip at -4 * size * scale,
	            // above the first contour's tip at -1.4.
	            path.moveTo(0      ,  size * -2.2f * scale);
	            path.lineTo(size * 2.2f * scale,  size * 0f * scale);
	            path.lineTo(0      ,  size * -4f * scale);
	            path.lineTo(size * -2.2f * scale,  size * 0f * scale);
	            path.close();
                break;
        }
    }

    /**
     * GENERAL
     */
    public final boolean hasShapeType()
    {
        // Only zero counts as no shape, so any nonzero value returns true, including values that
        // updatePath has no case for.
        return this.shapeType != 0;
    }
}
