package view

/** Something that stands for a view (see ViewWrapper). */
interface ViewSource
