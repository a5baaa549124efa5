/*
 * Task-list reply: a nullable list of tasks, each with a nullable name.
 */
package com.solsaza.referrals.Models

data class GetTaskResponse(
    var data: List<Task>? = null
)

data class Task(
    var name: String? = null
)
