package app.core

/** The licence API's answer (LicenseResult) under the name ActivationJob uses. */
typealias HttpResult = LicenseResult
