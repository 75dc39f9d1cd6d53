// A stand-in for the Facebook Audience Network SDK, which is not served here: only what Buttonar17 calls.
package com.facebook.ads

class AdError(val errorMessage: String)
