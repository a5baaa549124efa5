/*
 * Declares ApiResponse as a class with no body, state or behavior.
 */
package com.solsaza.referrals

class ApiResponse
