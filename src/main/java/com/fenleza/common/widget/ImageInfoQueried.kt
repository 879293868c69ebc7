/*
 * Pairs an image Uri with a mutable index and can travel through a Parcel. Equality and hashing
 * use only the uri, so two entries with the same uri but different indexes count as equal.
 */
package com.fenleza.common.widget

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ImageInfoQueried(
	val uri: Uri,
	var index: Int
): Parcelable {
	fun copy(): ImageInfoQueried {
		// Round-trips through the string so that the copy holds its own Uri instance.
		val copiedUri = Uri.parse(uri.toString())
		return ImageInfoQueried(copiedUri, index)
	}

	//***********Parcelable***********
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// createFromParcel reads the fields back in this same order: uri first, then index.
		dest.writeParcelable(uri, flags)
		dest.writeInt(index)
	}

	override fun equals(other: Any?): Boolean {
		val o: ImageInfoQueried = (other as? ImageInfoQueried) ?: return false
		return this.uri == o.uri
	}

	override fun hashCode(): Int {
		return uri.hashCode()
	}

	companion object {
		@JvmField val CREATOR = ParcelCreator()
		//Parcelable.Creator
		class ParcelCreator : Parcelable.Creator<ImageInfoQueried> {
			override fun createFromParcel(src: Parcel): ImageInfoQueried {
				val uri = src.readParcelable<Parcelable>(Uri::class.java.classLoader) as Uri
				val index = src.readInt()
				return ImageInfoQueried(uri, index)
			}

			override fun newArray(size: Int): Array<ImageInfoQueried?> {
				return arrayOfNulls(size)
			}
		} // /class ParcelCreator
	} // /Parcelable companion object
} // /class ImageInfoQueried : Parcelable
