package com.allatia.tviz2x45.presentation.stories

/** What a story page tells the stories screen that holds it. */
interface StoriesCallbacks {

    /** The shown story has ended (its video ended or its time ran out). */
    fun onNextStory()

    /** The story page is ready; [visible] is true when it shows a video, which ends the story itself. */
    fun onVisibilityChanged(visible: Boolean)
}
