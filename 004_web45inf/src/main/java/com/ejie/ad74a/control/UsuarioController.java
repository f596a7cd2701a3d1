package com.ejie.ad74a.control;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;

import com.ejie.ad74a.model.Usuario;

/**
 * The user maintenance page.
 */
@Controller
@RequestMapping("/usuario")
public class UsuarioController {

  /** Shows the page (the Tiles definition "usuario") with the user given by the request's parameters. */
  @GetMapping("/maint")
  public String getMaint(@ModelAttribute Usuario usuario) {
    return "usuario";
  }
}
