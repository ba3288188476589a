// Stand-in for Universal Image Loader's QueueProcessingType: the order queued loads are taken in.
package com.nostra13.universalimageloader.core.assist;

/**
 * Only FIFO; Universal Image Loader also has LIFO.
 */
public enum QueueProcessingType {
	FIFO
}
