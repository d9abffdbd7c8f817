package io.jaldafen.android.presentation.mvp.dialog.view

typealias d_2 = rxutil.FunctionWrapper
