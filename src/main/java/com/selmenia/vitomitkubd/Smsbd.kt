package com.selmenia.vitomitkubd

/** One quote: its title and its text. */
class Smsbd(val title: String, val text: String)
