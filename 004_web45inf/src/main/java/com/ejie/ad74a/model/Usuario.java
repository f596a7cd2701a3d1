/*
 * Holds a user's seven text fields as a plain bean with a getter and setter for each, so request
 * parameters with the same names can be bound onto it and pages can read them back. No value is
 * checked or converted, and a field that is never set stays null.
 */
package com.ejie.ad74a.model;

/**
 * A user of the maintenance page: the object its filter and edit forms bind.
 */
public class Usuario {

  private String id;
  private String nombre;
  private String apellido1;
  private String apellido2;
  private String nif;
  private String tlfno;
  private String email;

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getNombre() {
    return nombre;
  }

  public void setNombre(String nombre) {
    this.nombre = nombre;
  }

  public String getApellido1() {
    return apellido1;
  }

  public void setApellido1(String apellido1) {
    this.apellido1 = apellido1;
  }

  public String getApellido2() {
    return apellido2;
  }

  public void setApellido2(String apellido2) {
    this.apellido2 = apellido2;
  }

  public String getNif() {
    return nif;
  }

  public void setNif(String nif) {
    this.nif = nif;
  }

  public String getTlfno() {
    return tlfno;
  }

  public void setTlfno(String tlfno) {
    this.tlfno = tlfno;
  }

  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }
}
