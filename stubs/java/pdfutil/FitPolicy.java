// Stand-in for the PDF viewer library's page fit policy.
package pdfutil;

public enum FitPolicy {
    WIDTH
}
