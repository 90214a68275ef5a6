package com.common.basic.rx

/** The screens' name for the API error that the network layer raises. */
typealias BaseException = app.data.network.ApiException
