package com.example.app.eventbus

/**
 * Подразумевает использование "билета" для запуска колеса чудес.
 */
class ConsumeCrazyWheelTicket
