package ixlavik.ui.fiteditor

/**
 * The variations of an item type the user can switch to, in the order shown.
 */
class Carousel<T>(val items: List<T>)
