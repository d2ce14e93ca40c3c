/*
 * Marks a class or file with one Int, readable through runtime reflection.
 */
package co.au.LearnJapanese.extention.annotation

@Target(AnnotationTarget.CLASS, AnnotationTarget.FILE)
@Retention(AnnotationRetention.RUNTIME)
annotation class LayoutId(val value: Int)
