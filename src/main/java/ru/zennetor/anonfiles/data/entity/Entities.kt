package ru.zennetor.anonfiles.data.entity

/** The History row and the list rows, as the screens name them. */
typealias DownloadsItem = app.model.DownloadItem
typealias TitleItem = app.model.TitleItem
typealias PropertiesItem = app.model.PropertyItem
typealias ExplanationItem = app.model.ExplanationItem
