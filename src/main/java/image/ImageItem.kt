package image

/** A list row that shows the list's fixed image. */
class ImageItem
