// Stand-in for Firebase's ktx entry point (firebase-common-ktx): not served at the versions this build
// can use. The object only carries the extension properties of the other Firebase stand-ins.
package com.google.firebase.ktx

object Firebase
