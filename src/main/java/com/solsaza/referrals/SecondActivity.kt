/*
 * Shows a map, asks for fine and coarse location permission, and offers a button that opens
 * CategorySelectionActivity. Map readiness and the permission answer arrive through separate
 * callbacks in either order. Each callback turns on the my-location layer and calls
 * buildGoogleApiClient once its own check passes, and mMap stays null until onMapReady. Geocoder
 * helpers turn coordinates into a city name and a comma-joined address, which updateLocation
 * writes into the address label and UserSharedPreferences. onLocationChanged keeps mLastLocation
 * current, and the connection callbacks report failure or suspension with a toast.
 */
package com.solsaza.referrals

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.Geocoder
import android.location.LocationListener
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment

class SecondActivity : FragmentActivity(), OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener, LocationListener {

    private lateinit var geocoder: Geocoder
    /**
     * Tag checked in onRequestPermissionsResult so that only answers to this activity's own
     * request are handled.
     */
    private val PERMISSION_REQUEST_CODE = 1
    private var mMap: GoogleMap? = null
    /**
     * Reading this before onLocationChanged or updateLocation has set it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var mLastLocation: Location
    var adsrStr: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_second)
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        adsrStr = findViewById<TextView>(R.id.adrStr)
        mapFragment.getMapAsync(this)
        geocoder = Geocoder(this)
        val permissions = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Collects only permissions not yet granted; if both are already held the list stays
        // empty, no dialog appears, and onMapReady enables the layer alone.
        val permissionsToRequest = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                permissionsToRequest.add(permission)
            }
        }
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                this,
                permissionsToRequest.toTypedArray(),
                PERMISSION_REQUEST_CODE
            )
        }
        findViewById<Button>(R.id.nextBtn).setOnClickListener {
            startActivity(Intent(this,CategorySelectionActivity::class.java))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty result means the request was interrupted, and then nothing is enabled.
            if (grantResults.isNotEmpty()) {
                val deniedPermissions = ArrayList<String>()
                // grantResults and permissions are parallel arrays, so index i names the
                // permission whose result is checked.
                for (i in grantResults.indices) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        deniedPermissions.add(permissions[i])
                    }
                }
                // The layer is enabled and the client built only when every requested permission
                // was granted. A partial grant, such as coarse without fine, does neither.
                if (deniedPermissions.isEmpty()) {
                    // mMap is still null if the map is not ready; the ?. then skips the layer, and
                    // onMapReady enables it later because fine location is held by then.
                    mMap?.isMyLocationEnabled = true
                    buildGoogleApiClient()
                }
            }
        }
    }

    /**
     * Called once the map is available. If fine location permission is granted,
     * enables the my-location layer.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // Only fine location is checked here. A grant that arrives later through
        // onRequestPermissionsResult enables the my-location layer there.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap!!.isMyLocationEnabled = true
            buildGoogleApiClient()
            mMap!!.isMyLocationEnabled = true
        }
    }

    @Synchronized
    protected fun buildGoogleApiClient() {

    }

    private fun updateLocation(location: Location) {
        val latitude = location.latitude
        val longitude = location.longitude
        mLastLocation = location
        // Each helper queries the geocoder on its own and asks for at most one result.
        val areaName = getAreaNameFromLocations(latitude, longitude)
        val adres = getAddressFromLocation(latitude, longitude)

        adsrStr?.text = "Address :$adres"

        // A null city becomes the text "null" through toString() rather than failing.
        val addressDetails = MainActivity.UserAdderssDetails(
            areaName.toString()
        )
        UserSharedPreferences.saveAddressDetails(this, addressDetails)
        println("Address: $areaName")
    }

    private fun getAreaNameFromLocations(lat: Double, lng: Double): String? {
        var result: String? = null
        try {
            // getFromLocation blocks the calling thread and can throw on I/O failure; any
            // exception is printed, and the method returns null.
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (!addresses.isNullOrEmpty()) {
                // Falls back to the sub-administrative area when the locality is null, so the
                // result is still null when both are missing.
                val city = addresses[0].locality ?: addresses[0].subAdminArea
                result = city
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }
    private fun getAddressFromLocation(lat: Double, lng: Double): String {
        val addressStr = StringBuilder()
        try {
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (!addresses.isNullOrEmpty()) {
                val address = addresses[0]
                // maxAddressLineIndex is -1 when the address has no lines; the range 0..-1 is then
                // empty and the string stays empty.
                val maxIndex = address.maxAddressLineIndex
                for (i in 0..maxIndex) {
                    // Every line, the last one included, is followed by ", ", so lines A and B
                    // give "A, B, ".
                    addressStr.append(address.getAddressLine(i)).append(", ")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return addressStr.toString()
    }

    override fun onConnected(bundle: Bundle?) {

    }

    override fun onLocationChanged(location: Location) {
        // Only stores the fix; nothing here refreshes the label or the saved address.
        mLastLocation = location
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // The toast text is fixed; connectionResult is not read.
        Toast.makeText(applicationContext, "connection failed", Toast.LENGTH_SHORT).show()
    }

    override fun onConnectionSuspended(i: Int) {
        Toast.makeText(applicationContext, "connection suspended", Toast.LENGTH_SHORT).show()
    }
}
