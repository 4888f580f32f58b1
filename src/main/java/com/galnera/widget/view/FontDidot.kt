package com.galnera.widget.view

import android.graphics.Typeface

/** The widgets' number face: Didot is a serif face, and the device's serif family stands for it. */
val fontDidot: Typeface by lazy { Typeface.create("serif", Typeface.NORMAL) }
