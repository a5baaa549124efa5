/*
 * Class taking an Activity in its constructor; it keeps no field and has no body.
 */
package com.solsaza.referrals.Utils

import android.app.Activity

class RunTimePermission(activity: Activity)
