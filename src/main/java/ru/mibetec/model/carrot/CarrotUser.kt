package ru.mibetec.model.carrot

data class CarrotUser(
    val id: Int,
    val hash: String,
)
