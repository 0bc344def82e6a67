package com.altaro.yerelmedya.utils

import java.io.IOException

// IOExceptions, so OkHttp hands them from its interceptor to the caller of the request.
class ApiException(message: String) : IOException(message)
class ApiLoginRequiredException(message: String) : IOException(message)
class NoInternetException(message: String) : IOException(message)
class TimeOutException(message: String) : IOException(message)
