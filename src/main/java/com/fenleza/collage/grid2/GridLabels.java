/*
 * Supplies the display names of the collage layouts and keeps layout indices inside the supported
 * range. getGridNames returns one string per code, in code order, so a name's list position equals
 * its layout index. clampGridIndex passes 0 to 9 through and turns anything else into 0.
 */
package com.fenleza.collage.grid2;

import android.content.res.Resources;

import android.support.annotation.NonNull;

import com.fenleza.wps.R;

import java.util.ArrayList;

public final class GridLabels{
	public static @NonNull ArrayList<String> getGridNames(@NonNull Resources res){
		// 0 is the scrapbook, 1..9 are the grid layouts
		int[] gridCodes = {
				0,
				1, 2, 3, 4,
				5, 6, 7, 8,
				9};
		final int gridCount = gridCodes.length;
		ArrayList<String> gridNames = new ArrayList<>();
		for(int i = 0; i < gridCount; ++i){
			// A code without a case adds nothing to the list, so every later name would move down
			// one position and stop matching its index.
			switch(gridCodes[i]){
				case 1:
					gridNames.add(res.getString(R.string.grid_1));
					break;
				case 2:
					gridNames.add(res.getString(R.string.grid_2));
					break;
				case 3:
					gridNames.add(res.getString(R.string.grid_3));
					break;
				case 4:
					gridNames.add(res.getString(R.string.grid_4));
					break;
				case 5:
					gridNames.add(res.getString(R.string.grid_5));
					break;
				case 6:
					gridNames.add(res.getString(R.string.grid_6));
					break;
				case 7:
					gridNames.add(res.getString(R.string.grid_7));
					break;
				case 8:
					gridNames.add(res.getString(R.string.grid_8));
					break;
				case 9:
					gridNames.add(res.getString(R.string.grid_9));
					break;
				case 0:
					gridNames.add(res.getString(R.string.scrapbook));
					break;
				default:
					break;
			}
		}
		return gridNames;
	}

	/**
	 * Example: 7 returns 7, while -1 or 10 both return 0, the scrapbook entry.
	 */
	public static int clampGridIndex(int index) {
		switch(index) {
			case 0:
				return 0;
			case 1:
				return 1;
			case 2:
				return 2;
			case 3:
				return 3;
			case 4:
				return 4;
			case 5:
				return 5;
			case 6:
				return 6;
			case 7:
				return 7;
			case 8:
				return 8;
			case 9:
				return 9;
			default:
				return 0;
		}
	}
}
