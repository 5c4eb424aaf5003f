package compose.utils

import androidx.compose.foundation.lazy.LazyListState

/**
 * A version of [LazyListState.scrollToItem] that also guarantees that the item is fully within the viewport.
 */
suspend fun LazyListState.scrollToMakeVisible(index: Int, animate: Boolean = true) {
  val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset

  val visibleItemsInfo = layoutInfo.visibleItemsInfo
  // With no layout yet, there are no sizes to measure against, so nothing happens.
  if (visibleItemsInfo.isEmpty()) {
    return
  }

  val firstVisibleItem = visibleItemsInfo.first()
  val lastVisibleItem = visibleItemsInfo.last()

  when {
    // The target item is at or above the top of the viewport, bring it to the top
    index <= firstVisibleItem.index -> {
      maybeAnimatedScrollToItem(animate, index)
      return
    }
    // If the last item is already fully visible, nothing to do
    index == lastVisibleItem.index && lastVisibleItem.offset + lastVisibleItem.size <= viewportHeight -> {
      return
    }
    // If the last item is partially visible, scroll so that it ends at the bottom of the viewport
    index == lastVisibleItem.index -> {
      var itemsSizeSum = 0
      var firstItemInListIndex = visibleItemsInfo.lastIndex
      // Adds item sizes upward from the bottom until they cover the viewport. The overflow becomes
      // the scroll offset: with a 1000 px viewport and three 400 px items, the sum is 1200, so the
      // list starts 200 px into the top item.
      while (itemsSizeSum < viewportHeight) {
        itemsSizeSum += visibleItemsInfo[firstItemInListIndex].size
        firstItemInListIndex--
      }

      val firstItemVisibleIndex = visibleItemsInfo[firstItemInListIndex + 1].index

      maybeAnimatedScrollToItem(animate, firstItemVisibleIndex, itemsSizeSum - viewportHeight)
      return
    }
    // The target item is the last one of the list, scroll past it to reach the end
    index == layoutInfo.totalItemsCount - 1 -> {
      // An index past the last item still scrolls the list fully to its end.
      maybeAnimatedScrollToItem(animate, index + 1)
      return
    }
    // If the element preceding the target element is already fully visible, we just need to scroll until it reaches the top
    index == lastVisibleItem.index + 1 -> {
      var visibleItemsSize = lastVisibleItem.size
      var firstVisibleItemIndex = visibleItemsInfo.lastIndex
      while (visibleItemsSize < viewportHeight) {
        visibleItemsSize += visibleItemsInfo[firstVisibleItemIndex].size
        firstVisibleItemIndex--
      }

      val firstItemVisibleIndex = visibleItemsInfo[firstVisibleItemIndex + 1].index
      maybeAnimatedScrollToItem(animate, firstItemVisibleIndex, visibleItemsSize - viewportHeight)
    }
    // The target item is somewhere beyond, prepare the list to scroll to it by putting it just after visible range
    index > lastVisibleItem.index -> {
      val lastVisibleItemSize = lastVisibleItem.size

      // Estimates the jump by assuming every item is as tall as the last visible one. With a 1000
      // px viewport and 300 px items, it starts 3 items before the target at offset 300 - 100 =
      // 200.
      val nextItemIndex = index - viewportHeight / lastVisibleItemSize
      val nextItemOffset = lastVisibleItemSize - viewportHeight % lastVisibleItemSize

      maybeAnimatedScrollToItem(animate, nextItemIndex, nextItemOffset)
    }
    // The target item is already within the visible range
    else -> {
      return
    }
  }

  // Without animation the first jump is the final position. With animation, the instant scroll
  // below sets the exact end position.
  if (!animate) {
    return
  }
  // Scroll the target item until it is on the bottom
  scrollToItem(index + 1, -viewportHeight)
}

private suspend fun LazyListState.maybeAnimatedScrollToItem(
  animate: Boolean,
  itemIndex: Int,
  scrollOffset: Int = 0
) {
  if (animate) {
    animateScrollToItem(itemIndex, scrollOffset)
  } else {
    scrollToItem(itemIndex, scrollOffset)
  }
}

/**
 * Ranges are half-open, so a shared edge belongs to the lower item. Returns null outside every
 * visible item.
 */
fun LazyListState.itemIndexAt(offset: Float): Int? = layoutInfo.visibleItemsInfo.find { item ->
  offset >= item.offset && offset < (item.offset + item.size)
}?.index
