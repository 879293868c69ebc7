/*
 * Receives the picker's results: a request to switch type, or the finished crop region.
 */
package com.fenleza.crop.shape;

public interface ClipPickerListener {
	//********************************************************** <methods declaration> <columns--->>
	void onTypeChosen(int type);
	void onShapeChosen(CropRegion shape);
	//********************************************************** <<---columns> <methods declaration>
}
