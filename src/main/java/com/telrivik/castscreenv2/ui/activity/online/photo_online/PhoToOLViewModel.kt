/*
 * An empty view model with no state or methods of its own.
 */
package com.telrivik.castscreenv2.ui.activity.online.photo_online

import androidx.lifecycle.ViewModel

class PhoToOLViewModel : ViewModel()
